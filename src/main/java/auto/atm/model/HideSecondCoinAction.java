/*
 * Hides a DebtPanel's second coin pile; animateCoins runs it after that pile's move.
 */
package auto.atm.model;

final class HideSecondCoinAction
implements Runnable {
	final DebtPanel panel;
	
	HideSecondCoinAction(DebtPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void run()
	{
		panel.coinPileB.setVisible(false);
	}
}
