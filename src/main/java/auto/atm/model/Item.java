package auto.atm.model;

/**
 * One entry of GameState.items.
 */
public final class Item
{
}
