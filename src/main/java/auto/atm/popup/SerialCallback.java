/*
 * SerialClickListener gives this callback to the keyboard's action for the serial field; its
 * execute body is empty.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class SerialCallback
implements Callback
{
    final SerialClickListener owner;

    SerialCallback(final SerialClickListener events) {
        super();
        this.owner = events;
    }

    @Override
    public final void execute() {}
}
