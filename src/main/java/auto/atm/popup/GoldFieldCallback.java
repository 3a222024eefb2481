/*
 * Callback bound to the gold field's keyboard action; its execute does nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class GoldFieldCallback implements Callback {
    final GoldFieldClickListener listener;

    GoldFieldCallback(GoldFieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
