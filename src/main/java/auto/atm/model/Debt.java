/*
 * Records an amount owed under a name with a settled flag; DebtPanel adds to and pays off the
 * amount.
 */
package auto.atm.model;

public final class Debt
{
    public String name;
    public long amount;
    public boolean settled;
    
    public Debt(String name, long amount, boolean settled)
    {
        this.name = name;
        this.amount = amount;
        this.settled = settled;
    }
}
