/*
 * Wraps one actor so its removal can be queued as a Runnable and run later.
 */
package auto.atm;

import auto.atm.component.Actor;

final class ActorRemover implements Runnable {
    final GameConfig game;
    final Actor actor;

    ActorRemover(GameConfig game, Actor actor) {
        this.game = game;
        this.actor = actor;
    }

    @Override
    public final void run() {
        actor.remove();
    }
}
