/*
 * Orders Balance records oldest first by updatedAt. The long difference is cast to int, so 1000
 * against 1500 returns -500 and the first record sorts ahead.
 */
package auto.atm.packet;

import auto.atm.model.Balance;

import java.util.Comparator;

final class ByTimeAscComparator implements Comparator {
    final ServerMessageHandler owner;

    ByTimeAscComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        Balance left = (Balance)first;
        Balance right = (Balance)second;
        return (int)(left.updatedAt - right.updatedAt);
    }
}
