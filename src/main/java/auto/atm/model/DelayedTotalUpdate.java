/*
 * Runnable that adds a stored amount to one DebtPanel's total through setTotal, which clamps at 0,
 * then hides another panel's badge; both may be the same panel.
 */
package auto.atm.model;

public final class DelayedTotalUpdate
  implements Runnable {
	final DebtPanel target;
	final long amount;
	final DebtPanel owner;
	
	public DelayedTotalUpdate(DebtPanel repeat, DebtPanel panel, long tKCP)
	{
		this.owner = repeat;
	    this.target = panel;
	    this.amount = tKCP;
	  }
	  
	  @Override
	  public final void run()
	  {
	    this.target.setTotal(this.target.total + this.amount);
	    this.owner.badge.setVisible(false);
	  }
}
