/*
 * Replays the slide-in for the chosen hand slots once cards are dealt. It stops running
 * animations, applies the selection, records where each selected slot then sits, and sends each
 * slot from the origin back to that spot.
 */
package auto.atm.core;

import auto.atm.component.Actions;

final class RearrangeActorsRunnable implements Runnable {
    final PlayerSeat screen;
    final int[] indices;

    RearrangeActorsRunnable(PlayerSeat playerSeat, int[] iArr) {
        screen = playerSeat;
        indices = iArr;
    }

    @Override
    public final void run() {
        // Nothing happens before the hand is dealt.
        if (screen.dealt) {
            int i;
            com.badlogic.gdx.math.Vector2[] vector2Arr = new com.badlogic.gdx.math.Vector2[indices.length];
            // Stopping every slot's actions first keeps older moves from overriding the positions
            // read below.
            for (i = 0; i < screen.hand.slots.size(); i++) {
                screen.hand.getSlot(i).clearActions();
            }

            // Positions are read only after this call, so each slide ends where animateSelection
            // left the slot.
            screen.hand.animateSelection(indices, false, false);
            screen.winLabel.setVisible(false);
            screen.sobaiImage.setVisible(false);
            for (i = 0; i < indices.length; i++) {
                // A missing slot gets a zero placeholder so the array stays aligned with indices;
                // the second loop skips the same missing slots.
                if (screen.hand.findSlot(indices[i]) != null) {
                    vector2Arr[i] = new com.badlogic.gdx.math.Vector2(
                            screen.hand.findSlot(indices[i]).getX(),
                            screen.hand.findSlot(indices[i]).getY());
                } else {
                    vector2Arr[i] = new com.badlogic.gdx.math.Vector2(0.0f, 0.0f);
                }
            }

            // each selected slot slides from the origin back to its laid-out position
            for (i = 0; i < indices.length; i++) {
                if (screen.hand.findSlot(indices[i]) != null) {
                    screen.hand.findSlot(indices[i]).setPosition(0.0f, 0.0f);
                    screen.hand.findSlot(indices[i]).addAction(
                            Actions.moveTo(vector2Arr[i].x, vector2Arr[i].y, 0.3f));
                }
            }
        }
    }
}
