/*
 * Gives a LabeledButton its touch behaviour: pressing dims it to half alpha, releasing restores
 * full alpha, and a completed click plays tap and vibration feedback and then calls the button's
 * activate.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.component.Actions;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

final class ButtonClickListener extends ClickListener {
	final LabeledButton button;

	ButtonClickListener(LabeledButton button) {
		this.button = button;
	}

	@Override
	public final void clicked(InputEvent arg0, float arg1, float arg2) {
		super.clicked(arg0, arg1, arg2);
		// Skipped while the button is selected (setDimmed also sets that flag) or while
		// GameConfig.inputLocked is set; the same guard wraps the alpha changes in touchDown and
		// touchUp.
		if (!button.selected && !GameConfig.inputLocked) {
			GameState.getInstance().onKeyTap();
			GameState.getInstance().vibrate();
			button.activate();
		}
	}

	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2,
								   int arg3, int arg4) {
		if (!button.selected && !GameConfig.inputLocked) {
			button.addAction(Actions.alpha(0.5f));
		}
		return super.touchDown(arg0, arg1, arg2, arg3, arg4);
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2,
							  int arg3, int arg4) {
		if (!button.selected && !GameConfig.inputLocked) {
			button.addAction(Actions.alpha(1.0f));
		}
		super.touchUp(arg0, arg1, arg2, arg3, arg4);
	}
}
