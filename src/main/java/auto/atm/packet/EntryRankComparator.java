/*
 * Orders PlayerStats by attack descending by subtracting the left attack from the right. Attack 10
 * against 25 yields 15, so the higher attack sorts first.
 */
package auto.atm.packet;

import auto.atm.model.PlayerStats;

import java.util.Comparator;

final class EntryRankComparator implements Comparator {
    final ServerMessageHandler owner;

    EntryRankComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        PlayerStats left = (PlayerStats)first;
        PlayerStats right = (PlayerStats)second;
        int result = right.attack - left.attack;
        return result;
    }
}
