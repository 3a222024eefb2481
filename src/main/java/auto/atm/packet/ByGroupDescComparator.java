/*
 * Orders PlayerStats by gold descending by subtracting the left gold from the right, the reverse
 * of the ascending gold order. Gold 300 against 500 yields 200, so the richer entry comes first.
 */
package auto.atm.packet;

import auto.atm.model.PlayerStats;

import java.util.Comparator;

final class ByGroupDescComparator implements Comparator {
    final ServerMessageHandler owner;

    ByGroupDescComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        PlayerStats left = (PlayerStats)first;
        PlayerStats right = (PlayerStats)second;
        return (int)(right.gold - left.gold);
    }
}
