/*
 * Tracks a held key by setting the owning keyboard's holding flag on touch down and clearing it on
 * touch up, and reports a key hold to the shared game state on each press.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/** Tracks whether the key is being held down. */
final class HoldRepeatListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    HoldRepeatListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameState.getInstance().onKeyHold();
        owner.holding = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Cleared after the superclass handles the release, so every touch up ends the hold.
        owner.holding = false;
    }
}
