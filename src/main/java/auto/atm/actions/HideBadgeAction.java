/*
 * One-shot action that hides the menu screen's ring image and returns true at once, so it ends
 * after a single act call.
 */
package auto.atm.actions;

import auto.atm.component.Action;

final class HideBadgeAction extends Action {
    final MenuScreen owner;

    HideBadgeAction(MenuScreen owner) {
        this.owner = owner;
    }

    public final boolean act(float paramFloat) {
        owner.ringImage.setVisible(false);
        return true;
    }
}
