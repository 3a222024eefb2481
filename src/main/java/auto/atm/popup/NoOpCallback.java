/*
 * Callback whose execute does nothing; the name field listener uses it as the keyboard action.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class NoOpCallback implements Callback {

    final NameFieldListener listener;

    NoOpCallback(NameFieldListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
