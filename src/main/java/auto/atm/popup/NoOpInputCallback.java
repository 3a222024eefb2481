/*
 * Empty action that RecoverClickListener hands to the on-screen keyboard, so finishing input
 * triggers nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

/**
 * Callback that does nothing.
 */
final class NoOpInputCallback implements Callback {
    final RecoverClickListener button;
    
    /**
     * Constructor.
     * 
     * @param buttonRef
     */
    NoOpInputCallback(final RecoverClickListener buttonRef) {
        this.button = buttonRef;
    }

    @Override
    public final void execute() {
    }
}
