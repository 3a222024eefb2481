/*
 * Holds an item's title, rarity, quantity and expiry time.
 */
package auto.atm.model;

public final class ItemData
{
	public String title;
	public int rarity;
	public int quantity;
	public long expireAt;
}
