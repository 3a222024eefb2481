/*
 * While the screen is neither locked2 nor gameOver, a press hides this button, the three tube
 * images and the flask image. It then asks the screen to submit the current arrangement.
 */
package auto.atm.cards.table;

import auto.atm.ui.LabeledButton;

final class SortAllButton extends LabeledButton {

    final SortLevelScreen screen;

    SortAllButton(SortLevelScreen screen, String text) {
        super(text);
        this.screen = screen;
    }

    @Override
    public final void activate() {
        if (!screen.locked2 && !screen.gameOver) {
            screen.sortAllButton.setVisible(false);
            screen.tubeImage1.setVisible(false);
            screen.tubeImage2.setVisible(false);
            screen.tubeImage3.setVisible(false);
            screen.flaskImage.setVisible(false);
            screen.submitArrangement();
        }
    }
}
