/*
 * Orders PlayerStats objects by attack, lowest first.
 */
package auto.atm.packet;

import auto.atm.model.PlayerStats;

import java.util.Comparator;

final class FieldEComparator implements Comparator {

    FieldEComparator(ServerMessageHandler o) { ownerInstance = o; }
    final ServerMessageHandler ownerInstance;

    @Override
    public final int compare(Object obj1, Object obj2) {
        PlayerStats g1 = (PlayerStats) obj1;
        PlayerStats g2 = (PlayerStats) obj2;

        // The result is positive when the first attack is larger: 40 against 25 gives 15, so 25
        // sorts ahead.
        return g1.attack - g2.attack;
    }
}
