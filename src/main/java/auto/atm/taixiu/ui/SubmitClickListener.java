/*
 * On click, copies the amount label text into the help panel's input, moves the cursor to the end,
 * marks the input confirmed, and shows the panel.
 */
package auto.atm.taixiu.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class SubmitClickListener extends ClickListener {

    final BetScreen outer;

    SubmitClickListener(BetScreen betScreen) {
        outer = betScreen;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        final HelpPanel panel = outer.helpPanel;
        panel.input.setText(panel.content.betAmountLabel.getText().toString());
        // The cursor is set after setText so it uses the new text's length. For text "5000", the
        // cursor goes to 4.
        panel.input.setCursor(panel.input.text().length());
        panel.input.confirmed = true;
        panel.setVisible(true);
    }

}
