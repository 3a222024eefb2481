/*
 * Holds a keyed byte payload with its size, version and two single-byte markers.
 */
package auto.atm.model;

public final class DataBlob
{
    public String key;
    public byte[] payload;
    public int size;
    public long version;
    public byte flag;
    public byte kind;
}
