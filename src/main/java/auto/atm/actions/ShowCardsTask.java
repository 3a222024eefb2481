/*
 * Animates the cards passed to BaosView.sendCards into the hand: each card's slot jumps to the
 * group origin and moves back to its place over 0.3 s. Nothing moves until the owner has been
 * dealt, and seat 3's hand is sent behind its siblings on every run.
 */
package auto.atm.actions;

import auto.atm.cards.table.GameTable2;
import auto.atm.component.Actions;

final class ShowCardsTask
implements Runnable {
    final BaosView owner;
    final int[] cards;

    ShowCardsTask(BaosView baosView, int[] cards) {
        this.owner = baosView;
        this.cards = cards;
    }

    @Override
    public final void run() {
        int start = 0;
        if (this.owner.dealt) {
            com.badlogic.gdx.math.Vector2[] positions = new com.badlogic.gdx.math.Vector2[this.cards.length];
            // While the round is still running, every slot's actions are cleared first, so
            // unfinished moves from an earlier call stop before the new ones start.
            if (!((GameTable2) this.owner.table).roundEnded) {
                int slot = 0;
                while (slot < this.owner.hand.slots.size()) {
                    this.owner.hand.getSlot(slot).clearActions();
                    ++slot;
                }
            }
            this.owner.hand.animateSelection(this.cards, false, false);
            this.owner.winLabel.setVisible(false);
            this.owner.sobaiImage.setVisible(false);
            int index = 0;
            // Targets are read after animateSelection. A card with no slot gets (0, 0), which the
            // move loop never uses because it skips that card too.
            while (index < this.cards.length) {
                if (this.owner.hand.findSlot(this.cards[index]) != null) {
                    positions[index] = new com.badlogic.gdx.math.Vector2(this.owner.hand.findSlot(this.cards[index]).getX(), this.owner.hand.findSlot(this.cards[index]).getY());
                } else {
                    positions[index] = new com.badlogic.gdx.math.Vector2(0.0f, 0.0f);
                }
                ++index;
            }
            // Each card starts at the origin and moves to its slot position.
            index = start;
            while (index < this.cards.length) {
                try {
                    if (this.owner.hand.findSlot(this.cards[index]) != null) {
                        this.owner.hand.findSlot(this.cards[index]).setPosition(0.0f, 0.0f);
                        this.owner.hand.findSlot(this.cards[index]).addAction(Actions.moveTo(positions[index].x, positions[index].y, 0.3f));
                    }
                }
                catch (Exception exception) {
                    if (this.owner.hand.findSlot(this.cards[index]) != null) {
                        this.owner.hand.findSlot(this.cards[index]).setPosition(positions[index].x, positions[index].y);
                    }
                    exception.printStackTrace();
                }
                ++index;
            }
        }
        // toBack draws seat 3's hand beneath the seat's other actors.
        if (this.owner.seatIndex == 3) {
            this.owner.hand.toBack();
        }
    }
}
