/*
 * NextClickListener2 gives this callback to the keyboard's "Next" action for the card code field;
 * execute is empty.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class NextCallback2
implements Callback
{
    final NextClickListener2 owner;

    NextCallback2(final NextClickListener2 events) {
        super();
        this.owner = events;
    }

    @Override
    public final void execute() {}
}
