/*
 * Orders PlayerStats by gold ascending by returning the cast difference of the two gold values.
 * Gold 500 against 300 yields 200, which places the second entry first.
 */
package auto.atm.packet;

import auto.atm.model.PlayerStats;

import java.util.Comparator;

final class ByGroupComparator implements Comparator {
    final ServerMessageHandler owner;

    ByGroupComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        PlayerStats left = (PlayerStats)first;
        PlayerStats right = (PlayerStats)second;
        return (int)(left.gold - right.gold);
    }
}
