/*
 * Orders PlayerStats by hp ascending through plain int subtraction. Hp 40 against 70 gives -30, so
 * the lower hp sorts first; both arguments must be PlayerStats.
 */
package auto.atm.packet;

import auto.atm.model.PlayerStats;

import java.util.Comparator;

final class ByIdComparator implements Comparator {
    final ServerMessageHandler owner;

    ByIdComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        PlayerStats left = (PlayerStats)first;
        PlayerStats right = (PlayerStats)second;
        int result = left.hp - right.hp;
        return result;
    }
}
