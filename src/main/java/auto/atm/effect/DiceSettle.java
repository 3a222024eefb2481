/*
 * In one act call, this action may vibrate the device, calls loop on GameState's closeButton and
 * starts the dice animation.
 */
package auto.atm.effect;

import auto.atm.component.Action;
import auto.atm.core.GameState;

import com.badlogic.gdx.Gdx;

public final class DiceSettle extends Action {
  final DiceEffect effect;
  final float ratio;

  public DiceSettle(DiceEffect effect, float ratio) {
    this.effect = effect;
    this.ratio = ratio;
  }

  @Override
  public boolean act(float delta) {
    GameState state = GameState.getInstance();
    // Gdx.input.vibrate takes milliseconds. For ratio 1 this gives 3 × 1 / 5 × 10000 = 6000 ms,
    // and the int cast drops any fraction.
    int diceBalance = (int) (3f * ratio / 5f * 10000f);

    // Vibration happens only when both locked and enabled are true.
    if (state.locked) {
      if (state.enabled) {
        Gdx.input.vibrate(diceBalance);
      }
    }

    GameState instance = GameState.getInstance();
    // The null check keeps the loop call from throwing when closeButton is not set.
    if (instance.enabled && instance.closeButton != null) {
      instance.closeButton.loop();
    }

    effect.diceImage.playing = true;
    return true;
  }
}
