package auto.atm.bet;

import auto.atm.component.Action;

/**
 * Action that hides the win effect of the seat found by key and marks it as not playing.
 */
final class HideCellAction extends Action {

    final EvenOddTable outer;
    final String key;

    HideCellAction(EvenOddTable evenOddTable, String key) {
        outer = evenOddTable;
        this.key = key;
    }

    @Override
    public final boolean act(float v) {
        outer.seats[outer.seatIndexOf(key)].winEffect.setVisible(false);
        outer.seats[outer.seatIndexOf(key)].winEffect.playing = false;
        // Returns true on the first call, so the work is done in a single step.
        return true;
    }

}
