package auto.atm.model;

/**
 * Holds a skill's name, description, level limits, price and cost, lock flags and icon path; slot
 * starts at -1 and the icon path as empty text.
 */
public final class Skill
{
	public int count = 0;
	public boolean visible;
	public long price;
	public boolean locked;
	public boolean unlocked;
	public byte type = 0;
	public String description;
	public String name;
	public int level;
	public long cost;
	public String iconPath = "";
	public int slot = -1;
	public int maxLevel;
	
	public Skill() {
		
	}
}
