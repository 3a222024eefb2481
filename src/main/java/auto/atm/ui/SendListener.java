/*
 * On touch down, clears the auto-play flag, reports a key tap, resets the keyboard input,
 * refreshes the panel and lays the panels out at panelY.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

/** Clears the send flag and closes the keyboard input. */
final class SendListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    SendListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        AppConfig.autoPlay = false;
        GameState.getInstance().onKeyTap();
        owner.resetInput();
        owner.panel.refresh();
        // Uses plain panelY, without the 90 offset the Next path adds, so the panels return to
        // their resting height.
        KeyboardDialog.layoutPanels(owner.leftPanel, owner.rightPanel, owner.panelY, owner.buttonPanel);
        return super.touchDown(event, x, y, pointer, button);
    }
}
