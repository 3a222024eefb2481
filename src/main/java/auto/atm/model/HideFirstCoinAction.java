/*
 * Hides a DebtPanel's first coin pile; animateCoins runs it after that pile's move.
 */
package auto.atm.model;

final class HideFirstCoinAction implements Runnable {
	final DebtPanel panel;
	
	HideFirstCoinAction(DebtPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void run()
	{
		panel.coinPileA.setVisible(false);
	}
}
