package auto.atm.model;

/**
 * Plain record with no defaults.
 */
public final class Transaction
{
    public long id;
    public long timestamp;
    public String note;
}
