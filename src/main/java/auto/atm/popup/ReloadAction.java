package auto.atm.popup;

import auto.atm.component.Action;

/**
 * Action that closes the dialog owner and ends at once.
 */
final class ReloadAction
extends Action
{
    final AnimatedDialog popup;

    ReloadAction(final AnimatedDialog popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final boolean act(final float n) {
        this.popup.owner.scheduleHide();
        // Returning true ends this action after one step.
        return true;
    }
}
