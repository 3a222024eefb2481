package auto.atm.cards.table;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * HideOnClickListener - ClickListener that hides the popup group
 */
final class HideOnClickListener extends ClickListener {

    final TableScreen screen;

    HideOnClickListener(TableScreen tableScreen_) {
        screen = tableScreen_;
    }

    /**
     * On click, call super and hide popup group
     */
    @Override
    public final void clicked(InputEvent ev, float x, float y) {
        // The parent click handling runs before the popup is hidden.
        super.clicked(ev, x, y);
        screen.popupGroup.setVisible(false);
    }
}
