package auto.atm.model;

/**
 * Holds a player's name, combat numbers, currencies, guild and rank index; the name and guild
 * start as empty text.
 */
public final class PlayerStats
{
	public String name = "";
	public int hp;
	public int mp;
	public int attack;
	public int defense;
	public long exp;
	public long gold;
	public long diamonds;
	public String guild = "";
	public int rankIndex = 0;
}
