/*
 * Pairs an amount, held as a boxed Long that may be null, with an update time.
 */
package auto.atm.model;

public final class Balance
{
    public Long amount;
    public long updatedAt;
}
