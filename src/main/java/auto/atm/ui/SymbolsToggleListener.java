/*
 * From letter mode 0, switches to symbol mode 1 and sets the mode label to ABC and the symbols
 * label to #+=. From either symbol mode, restores the keys, returns to mode 0 in lower case and
 * sets the mode label back to 123. A tap is reported either way.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/** Symbols/ABC mode toggle. */
final class SymbolsToggleListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    SymbolsToggleListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.keyboardMode == 0) {
            owner.setSymbols(true);
            owner.keyboardMode = 1;
            owner.modeLabel.setText("ABC");
            owner.symbolsLabel.setText("#+=");
        } else {
            owner.resetKeys();
            owner.keyboardMode = 0;
            owner.modeLabel.setText("123");
            owner.setUpperCase(false);
        }
        GameState.getInstance().onKeyTap();
        return super.touchDown(event, x, y, pointer, button);
    }
}
