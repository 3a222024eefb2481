/*
 * Holds an item's id, name, slot, level text and whether it is equipped.
 */
package auto.atm.model;

public final class Equipment
{
  public int id;
  public boolean equipped;
  public String name;
  public int slot;
  public String level;
}
