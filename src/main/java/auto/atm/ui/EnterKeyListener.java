/*
 * Handles the enter key by reading the action label case-insensitively. "send" sets the auto-play
 * flag and closes input, and "next" moves focus to the next text field and relabels the key Next
 * or Done. Any other text clears the flag and closes input. Each path lays the panels out and ends
 * with a panel refresh.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

/** Enter key handler — Send/Next/Done. */
final class EnterKeyListener extends ClickListener {
    /** The dialog owning this listener */
    final KeyboardDialog owner;

    EnterKeyListener(KeyboardDialog owner) {
        super();
        this.owner = owner;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.actionLabel.getText().toString().toLowerCase().equals("send")) {
            AppConfig.autoPlay = true;
            owner.resetInput();
            KeyboardDialog.layoutPanels(owner.leftPanel, owner.rightPanel, owner.panelY, owner.buttonPanel);
        } else if (owner.actionLabel.getText().toString().toLowerCase().equals("next")) {
            // The current field is unfocused first; when nextField returns null, focus does not
            // move but the cursor and label still update.
            owner.textField.setFocused(false);
            TextField next = owner.nextField();
            if (next != null) {
                owner.focusField(next, next.row, next.column);
            }
            try {
                // Any exception while reaching the stage is printed, so the cursor and label steps
                // below still run.
                owner.textField.getStage().setKeyboardFocus(owner.textField);
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.textField.setCursorPosition(owner.textField.getText().length());
            // nextField is asked again after the move, so the key reads Done once the focused
            // field has no successor.
            if (owner.nextField() == null) {
                owner.actionLabel.setText("Done");
            } else {
                owner.actionLabel.setText("Next");
            }
            // Keeps the panels 90 above their resting position while the keyboard stays open.
            KeyboardDialog.layoutPanels(owner.leftPanel, owner.rightPanel, owner.panelY + 90.0f, owner.buttonPanel);
        } else {
            AppConfig.autoPlay = false;
            owner.textField.setCursorPosition(owner.textField.getText().length());
            GameState.getInstance().onKeyTap();
            owner.resetInput();
            KeyboardDialog.layoutPanels(owner.leftPanel, owner.rightPanel, owner.panelY, owner.buttonPanel);
        }
        owner.panel.refresh();
        return super.touchDown(event, x, y, pointer, button);
    }
}
