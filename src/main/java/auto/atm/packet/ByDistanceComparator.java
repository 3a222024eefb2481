/*
 * Orders Reward objects by expireAt, earliest first. The long difference is cast to int, so 100
 * against 250 gives -150 and the first reward sorts ahead.
 */
package auto.atm.packet;

import auto.atm.model.Reward;

import java.util.Comparator;

final class ByDistanceComparator implements Comparator {
    final ServerMessageHandler owner;

    ByDistanceComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        Reward left = (Reward)first;
        Reward right = (Reward)second;
        return (int)(left.expireAt - right.expireAt);
    }
}
