/*
 * Click listener that lets the base class handle the click first, then asks the table to refresh.
 */
package auto.atm.chat.bubble;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class CancelClickListener extends ClickListener {
    final TableScreen autoStart;

    CancelClickListener(TableScreen r) {
        this.autoStart = r;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        this.autoStart.requestRefresh();
    }
}
