/*
 * Change listener that turns the slider value into a chip value. It finds the first threshold in
 * sliderSteps that is strictly greater than the value, then writes the chip value at that index
 * into betAmount and the amount label.
 */
package auto.atm.popup;

import auto.atm.component.Actor;
import auto.atm.component.ChangeListener;
import auto.atm.core.GameState;

final class BetSliderListener extends ChangeListener {
    final BetDialog dialog;

    BetSliderListener(BetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent changeEvent, final Actor actor) {
        final long n = (long)this.dialog.slider.getValue();
        final BetDialog bet = this.dialog;
        long longValue = 0L;
        if (null != bet.sliderSteps && bet.sliderSteps.size() > 0) {
            for (int i = 0; i < bet.sliderSteps.size(); ++i) {
                // Example with thresholds 20000, 40000, 60000, 80000 and 100000: a value of 35000
                // first falls below 40000 at index 1, so the second chip value is chosen.
                if (n < bet.sliderSteps.get(i)) {
                    longValue = bet.chipValues.get(i);
                    bet.betAmount = longValue;
                    this.dialog.amountLabel.setText(GameState.formatCount(this.dialog.betAmount));
                    return;
                }
            }
            // The maximum is not below any threshold, so it maps to the last chip value. Any other
            // value that falls through leaves the bet at 0.
            if (n == bet.slider.getMaxValue()) {
                longValue = bet.chipValues.get(bet.chipValues.size() - 1);
            }
        }
        bet.betAmount = longValue;
        this.dialog.amountLabel.setText(GameState.formatCount(this.dialog.betAmount));
    }
}
