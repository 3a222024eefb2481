package auto.atm.model;

/**
 * Holds a reward's name, description, short amount and expiry time.
 */
public final class Reward {
	public String name;
	public String description;
	public short amount;
	public long expireAt;
}
