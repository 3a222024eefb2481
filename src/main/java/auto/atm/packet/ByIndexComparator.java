/*
 * Orders TextureLoader objects ascending by the value each returns from computeRankBonus. That
 * method is called once per argument on every comparison, and the smaller bonus sorts first.
 */
package auto.atm.packet;

import auto.atm.model.TextureLoader;

import java.util.Comparator;

final class ByIndexComparator implements Comparator {
    final ServerMessageHandler owner;

    ByIndexComparator(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        TextureLoader left = (TextureLoader)first;
        TextureLoader right = (TextureLoader)second;
        int result = left.computeRankBonus() - right.computeRankBonus();
        return result;
    }
}
