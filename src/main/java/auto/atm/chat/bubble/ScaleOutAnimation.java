/*
 * Swaps a card actor to the card at the given index and replays a horizontal flip: the X scale
 * drops to zero, then grows back over 0.6 s.
 */
package auto.atm.chat.bubble;

import auto.atm.component.Actions;
import auto.atm.core.GameState;
import auto.atm.ui.CardActor;

final class ScaleOutAnimation implements Runnable {

    final GameTable view;

    final CardActor target;

    final int index;

    ScaleOutAnimation(GameTable gameTable, CardActor cardActor, int i) {
        this.view = gameTable;
        this.target = cardActor;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float scaleX = this.target.getScaleX();
        float scaleY = this.target.getScaleY();
        // An X scale under 0.75 is replaced by the Y scale as the target. For example, X 0.2 with
        // Y 1.0 grows back to 1.0 rather than to 0.2.
        if (scaleX < 0.75f) {
            scaleX = scaleY;
        }
        this.target.setCard(this.index);
        GameState.getInstance().tick();
        this.target.setScale(0.0f, scaleY);
        // Clearing earlier actions keeps a previous scale action from competing with this one.
        this.target.clearActions();
        this.target.addAction(Actions.scaleTo(scaleX, scaleY, 0.6f));
    }
}
