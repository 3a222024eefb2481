/*
 * On touch down, types a key's label text into the owning keyboard, reports the tap and shows the
 * shared popup with this key's text next to the key. Touch up hides the popup again.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/** Click listener for popup key buttons. */
final class KeyPopupListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;
    /** The key label index */
    final int index;
    /** Popup X position */
    final float x;
    /** Popup Y position */
    final float y;
    /** The key text */
    final String text;

    KeyPopupListener(KeyboardDialog owner, int index, float x, float y, String text) {
        super();
        this.owner = owner;
        this.index = index;
        this.x = x;
        this.y = y;
        this.text = text;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The typed text is read from the label at touch time, so it follows case or symbol
        // changes, while the popup shows the text fixed at construction.
        owner.typeText(owner.keyLabels[index].getText().toString());
        GameState.getInstance().onKeyTap();
        // Places the popup from the key position given at construction, not the touch point; a key
        // at (100, 40) puts it at (90, 115).
        owner.popup.setPosition(this.x - 10.0f, this.y + 75.0f);
        owner.popup.setText(text);
        owner.popup.setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        owner.popup.setVisible(false);
    }
}
