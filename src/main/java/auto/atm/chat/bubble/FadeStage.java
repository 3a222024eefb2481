/*
 * Stage on the game screen's viewport that keeps its owning GameScreen and can fade its contents
 * in from transparent to opaque over half a second.
 */
package auto.atm.chat.bubble;

import auto.atm.component.Actions;
import auto.atm.component.Stage;
import auto.atm.scene.GameScreen;

import com.badlogic.gdx.graphics.Color;

public class FadeStage extends Stage {

    public GameScreen context;

    public FadeStage(GameScreen gameScreen) {
        super(gameScreen.viewport);
        this.context = gameScreen;
    }

    public void showFade() {
        try {
            // The instant alpha-0 action is queued first, so the 0.5 s fade starts from fully
            // transparent.
            addAction(Actions.alpha(0.0f));
            addAction(Actions.alpha(1.0f, 0.5f));
        } catch (Exception e) {
            // On failure the debug color's alpha is set to 1 and the stack trace is printed.
            Color debugColor = getDebugColor();
            debugColor.a = 1.0f;
            e.printStackTrace();
        }
    }
}
