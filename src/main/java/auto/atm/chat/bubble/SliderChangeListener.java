/*
 * Submits a raise on every slider change.
 */
package auto.atm.chat.bubble;

import auto.atm.component.Actor;
import auto.atm.component.ChangeListener;

final class SliderChangeListener extends ChangeListener {
    final TableScreen autoStart;

    SliderChangeListener(TableScreen r) {
        super();
        this.autoStart = r;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent changeEvent, Actor actor) {
        // The float value is truncated to int, then widened to long. Example: 250.7 becomes 250.
        this.autoStart.submitRaise((long) ((int) this.autoStart.betSlider.getValue()));
    }
}
