package auto.atm.effect;

import auto.atm.component.Action;
import auto.atm.core.GameState;

import com.badlogic.gdx.Gdx;

public final class DiceReset extends Action {
    final DiceEffect effect;

    public DiceReset(DiceEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean act(float delta) {
        // Assumes closeButton is set; this throws if it is null, unlike the check in DiceSettle.
        GameState.getInstance().closeButton.stop();
        // Runs after the sound stops so the dice shows frame 0 once the step is done.
        effect.resetDice();
        return true;
    }
}
