/*
 * Callback for the keyboard's "Next" action on the ID field; its execute does nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class NextCallback implements Callback {
    final NextClickListener listener;

    NextCallback(NextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
