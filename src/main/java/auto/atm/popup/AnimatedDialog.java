/*
 * Base for popups that pop in and out by scaling. Subclasses build their contents in init, which
 * runs at the end of the constructor, so game and owner are already set but subclass field
 * initializers have not yet run. show and hide each clear running actions first, so a new call
 * replaces any animation still in progress.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Action;
import auto.atm.component.Actions;
import auto.atm.component.Group;

public abstract class AnimatedDialog extends Group {
    Action scaleAction = new ReloadAction(this);
    public GameConfig game;
    public BasePopup owner;

    public AnimatedDialog(GameConfig game, BasePopup owner) {
        this.game = game;
        this.owner = owner;
        this.init();
    }

    public abstract void init();

    public void show() {
        clearActions();
        // Snaps to zero, grows to full size in 0.1 s, overshoots to 110% and settles back, 0.5 s
        // in all.
        addAction(
                Actions.sequence(
                        Actions.scaleTo(0.0F, 0.0F),
                        Actions.scaleTo(1, 1, 0.1F, com.badlogic.gdx.math.Interpolation.linear),
                        Actions.scaleTo(1.1f, 1.1f, 0.2F, com.badlogic.gdx.math.Interpolation.linear),
                        Actions.scaleTo(1, 1, 0.2F, com.badlogic.gdx.math.Interpolation.linear))
        );
    }


    public void hide() {
        clearActions();
        // Reverses the pop by growing to 110% and then shrinking to zero; ResetFlagRunnable runs
        // only after the shrink finishes.
        addAction(
                Actions.sequence(
                        Actions.scaleTo(1, 1, 0.0F),
                        Actions.scaleTo(1.1f, 1.1f, 0.2F, com.badlogic.gdx.math.Interpolation.linear),
                        Actions.scaleTo(0, 0, 0.1F, com.badlogic.gdx.math.Interpolation.linear),
                        Actions.run(new ResetFlagRunnable(this))
                )
        );
        // Hides the shared keyboard if it is up.
        if (game.ui.keyboard.shown) {
            game.ui.keyboard.hide();
        }
    }


}
