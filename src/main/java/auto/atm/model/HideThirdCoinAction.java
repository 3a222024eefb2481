/*
 * Hides a DebtPanel's third coin pile; animateCoins runs it after that pile's move.
 */
package auto.atm.model;

final class HideThirdCoinAction
implements Runnable {
	final DebtPanel panel;
	
	HideThirdCoinAction(DebtPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void run()
	{
		panel.coinPileC.setVisible(false);
	}
}
