/*
 * Keeps the table's bet in step with its slider. On each change it truncates the slider value to a
 * long, stores it as the current bet and shows it formatted in the value label.
 */
package auto.atm.cards.table;

import auto.atm.component.Actor;
import auto.atm.component.ChangeListener;
import auto.atm.core.GameState;

final class BetSliderListener extends ChangeListener {
    final TableScreen screen;

    BetSliderListener(TableScreen tableScreen_) {
        screen = tableScreen_;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        try {
            screen.currentBet = (long) screen.betSlider.getValue();
            screen.valueLabel.setText(GameState.formatCount((long) screen.betSlider.getValue()));
        } catch (Exception exception) {
            return;
        }

    }
}
