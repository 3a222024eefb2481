/*
 * Applies one turn update taken from a shared vector.
 */
package auto.atm.chat.bubble;

import auto.atm.model.DataBlob;

import java.util.Vector;

final class SelectItemRunnable implements Runnable {
    final TableScreen autoStart;
    final Vector amount;
    final int index;

    SelectItemRunnable(TableScreen r, Vector vector, int index) {
        this.autoStart = r;
        this.amount = vector;
        this.index = index;
    }

    @Override
    public void run() {
        // The element is read when the runnable runs, not when it is built, so later changes to
        // the vector apply; the element must be a DataBlob.
        this.autoStart.applyTurnUpdate((DataBlob) this.amount.get(this.index));
    }
}
