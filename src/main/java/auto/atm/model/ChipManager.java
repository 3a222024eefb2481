/*
 * Keeps one lazily created, shared list of bet levels; getBetLevels returns the live list, so any
 * caller's changes reach every other caller.
 */
package auto.atm.model;

import java.util.ArrayList;

/**
 * Holds the bet levels offered when creating a table.
 */
public final class ChipManager
{
    private static ChipManager instance;
    /**
     * Starts empty; this class never fills it.
     */
    private final ArrayList<Long> betLevels = new ArrayList<Long>();

    public static ChipManager getInstance() {
        if (instance == null) {
            instance = new ChipManager();
        }
        return instance;
    }

    public ArrayList<Long> getBetLevels() {
        return betLevels;
    }
}
