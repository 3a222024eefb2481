/*
 * Click listener on the name input field. Each tap resets the game's shared on-screen keyboard,
 * binds it to the dialog's name field with a hint text, and gives it an action whose callback does
 * nothing.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class NameFieldListener extends ClickListener {

    final NameDialog dialog;

    NameFieldListener(NameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        dialog.game.ui.keyboard.reset();
        dialog.game.ui.keyboard.bindField(dialog.nameField, false, "Ten moi");
        dialog.game.ui.keyboard.setAction("", false, dialog, new NoOpCallback(this));
    }
}
