/*
 * Types a single space into the owning keyboard on touch down. The shared game state's title label
 * is played only when that state is enabled and has a label.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/** Types a space character. */
final class SpaceKeyListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    SpaceKeyListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.typeText(" ");
        GameState singleton = GameState.getInstance();
        // Unlike the other keys, this one does not call onKeyTap.
        if (singleton.enabled && singleton.titleLabel != null) {
            singleton.titleLabel.play();
        }
        return super.touchDown(event, x, y, pointer, button);
    }
}
