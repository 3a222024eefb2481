/*
 * Orders PlayerStats objects by hp, highest first.
 */
package auto.atm.packet;

import auto.atm.model.PlayerStats;

import java.util.Comparator;

final class FieldAComparator implements Comparator {

    FieldAComparator(ServerMessageHandler o) { ownerInstance = o; }
    final ServerMessageHandler ownerInstance;

    @Override
    public final int compare(Object obj1, Object obj2) {
        PlayerStats g1 = (PlayerStats) obj1;

        // Subtracting the first from the second reverses the natural order: hp 30 against 50 gives
        // 20, so 50 sorts first.
        return ((PlayerStats) obj2).hp - g1.hp;
    }
}
