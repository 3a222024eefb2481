/*
 * When it acts, this action sets active on the DiceEffect's Wheel to true and returns true.
 */
package auto.atm.effect;

import auto.atm.component.Action;

public final class DiceFlag extends Action {
  final DiceEffect effect;

  public DiceFlag(DiceEffect effect) {
    this.effect = effect;
  }

  @Override
  public boolean act(float delta) {
    this.effect.diceState.active = true;
    return true;
  }
}
