package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/** Forwards click events to parent listener for keyboard hit area. */
final class ClickForwardListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    ClickForwardListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Only calls the default click handling; this adds nothing else.
     */
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }
}
