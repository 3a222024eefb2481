/*
 * Click listener that only runs the base ClickListener handling and adds nothing of its own.
 */
package auto.atm.taixiu.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class BackClickListener extends ClickListener {

    final BetScreen outer;

    BackClickListener(BetScreen betScreen) {
        outer = betScreen;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
    }

}
