package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/** Click listener that keeps the default click handling. */
final class TouchForwardListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    TouchForwardListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Only passes the click on to the default handling; this adds no behaviour of its own.
     */
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }

    public final float getTouchDownX() {
        return super.getTouchDownX();
    }
}
