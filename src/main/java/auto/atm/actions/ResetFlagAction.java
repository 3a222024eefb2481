/*
 * One-shot action ending the lung effect started by MenuScreen.onFlag(-1): it hides the effect and
 * clears its playing flag.
 */
package auto.atm.actions;

import auto.atm.component.Action;

final class ResetFlagAction extends Action {
    final MenuScreen owner;

    ResetFlagAction(MenuScreen owner) {
        this.owner = owner;
    }

    public final boolean act(float paramFloat) {
        owner.lungEffect.setVisible(false);
        owner.lungEffect.playing = false;
        return true;
    }
}
