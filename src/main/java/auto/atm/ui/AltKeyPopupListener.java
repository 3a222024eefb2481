package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/** Click listener for alt popup key buttons. */
final class AltKeyPopupListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;
    /** The alt key label index */
    final int index;
    /** Popup X position */
    final float x;
    /** Popup Y position */
    final float y;
    /** The alt key text */
    final String text;

    AltKeyPopupListener(KeyboardDialog owner, int index, float x, float y, String text) {
        super();
        this.owner = owner;
        this.index = index;
        this.x = x;
        this.y = y;
        this.text = text;
    }

    /**
     * Same as KeyPopupListener but reads from the alt key labels; the popup sits 10 left and 75
     * above the key.
     */
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.typeText(owner.altKeyLabels[index].getText().toString());
        GameState.getInstance().onKeyTap();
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
