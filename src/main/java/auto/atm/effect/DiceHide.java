/*
 * When it acts, this action hides the whole dice overlay group and returns true in the same call.
 */
package auto.atm.effect;

import auto.atm.component.Action;

public final class DiceHide extends Action {
    final DiceEffect effect;

    public DiceHide(DiceEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean act(float delta) {
        this.effect.setVisible(false);
        return true;
    }
}
