package auto.atm.ui;

import auto.atm.component.Action;

/** Hides and removes a KeyboardDialog after slide animation. */
final class RemoveAfterSlideAction extends Action {
    /** The slide out task owning this action */
    final SlideOutTask owner;

    RemoveAfterSlideAction(SlideOutTask owner) {
        super();
        this.owner = owner;
    }

    /**
     * Runs after the slide ends, so the dialog is hidden and taken off the stage once it is
     * off-screen.
     */
    public final boolean act(float delta) {
        owner.owner.setVisible(false);
        owner.owner.remove();
        return true;
    }
}
