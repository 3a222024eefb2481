/*
 * Acts on the keyboard mode. In mode 0 it flips letter case. In a symbol mode it swaps symbol
 * sets, going from 1 to 2 and from any other mode to 1. Each press also reports a tap.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/** Shift/case toggle click listener. */
final class ShiftToggleListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    ShiftToggleListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.keyboardMode == 0) {
            // The new case is passed before shifted is flipped, so the keys and the flag end up in
            // agreement.
            owner.setUpperCase(!owner.shifted);
            owner.shifted = !owner.shifted;
        } else if (owner.keyboardMode == 1) {
            owner.setSymbols(false);
            owner.keyboardMode = 2;
        } else {
            owner.setSymbols(true);
            owner.keyboardMode = 1;
        }
        GameState.getInstance().onKeyTap();
        return super.touchDown(event, x, y, pointer, button);
    }
}
