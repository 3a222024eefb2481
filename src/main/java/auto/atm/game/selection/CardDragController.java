/*
 * Lets the local player rearrange seat 0's three hands by dragging one card onto another.
 * dragStart snapshots the hands, places the seat's shared floating cardActor over the pressed card
 * and hides that card; drag moves the floating card and marks the slot under its center; dragStop
 * swaps the dragged card with the marked slot, animates the floating card back, refreshes tube
 * images and the flask, then either commits the new rows or restores the snapshot. Each step acts
 * only for the local player, the first pointer, and while the sort-all button is visible.
 */
package auto.atm.game.selection;

import auto.atm.cards.table.SortLevelScreen;
import auto.atm.combo.HandEvaluator;
import auto.atm.component.Actions;
import auto.atm.component.DragListener;
import auto.atm.component.InputEvent;
import auto.atm.component.MoveToAction;
import auto.atm.component.RunnableAction;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.CardActor;

public final class CardDragController extends DragListener {
    /**
     * Distance from the touch point to the floating card's corner, set in dragStart and subtracted
     * in drag so the card keeps its grip point instead of jumping under the finger.
     */
    public float offsetY;
    public float offsetX;
    /**
     * Slot the drag began on; stays null until a dragStart passes its guards, and dragStop does
     * nothing while it is null.
     */
    public CardActor sourceCard;
    CardActor card;
    SortLevelScreen board;
    PlayerSeat screen;
    /**
     * Card indexes of hands[2], hands[1] and hands[0] taken at drag start, used to roll back a
     * drop that leaves a row with the wrong length.
     */
    int[] savedTop;
    int[] savedMiddle;
    int[] savedBottom;

    public CardDragController(PlayerSeat screen, CardActor card, SortLevelScreen board) {
        this.card = card;
        this.board = board;
        this.screen = screen;
        this.savedTop = new int[5];
        this.savedMiddle = new int[5];
        this.savedBottom = new int[3];
        // Until the first drag start overwrites them, every entry holds 52, a value outside the
        // card range 0..51 that CardDragListener also checks for.
        for (int i = 0; i < 5; i++) {
            this.savedTop[i] = 52;
            this.savedMiddle[i] = 52;
        }
        for (int i = 0; i < 3; i++) {
            this.savedBottom[i] = 52;
        }
    }

    @Override
    public final void drag(InputEvent event, float x, float y, int pointer) {

        // Only the seat whose name matches the local player's statistics name may drag; for other
        // seats every event here is ignored.
        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {

            super.drag(event, x, y, pointer);
            // pointer <= 0 limits dragging to the first touch, so a second finger cannot move the
            // floating card.
            if (pointer <= 0) {

                // Same guard as dragStart: at least five cards in hands[2] and the sort-all button
                // visible.
                if (this.board.seats[0].hands[2].selectedValues.size() >= 5 && this.board.sortAllButton.isVisible()) {

                    // Example: a touch at (200, 150) with offsets (30, 40) puts the floating
                    // card's corner at (170, 110).
                    this.board.seats[0].cardActor.setPosition(x - this.offsetX, y - this.offsetY);

                    // mark the card under the dragged card's center as the drop target
                    for (int f = 0; f < this.board.seats[0].hands.length; f++) {
                        for (int i = 0; i < this.board.seats[0].hands[f].selectedValues.size(); i++) {
                            CardActor c = this.board.seats[0].hands[f].getSlot(i);
                            float dx = this.board.seats[0].cardActor.getX(1);
                            float dy = this.board.seats[0].cardActor.getY(1);
                            // Slot positions are local to their hand, so the parent's position is
                            // added to compare them with the floating card's coordinates.
                            float cx = c.getParent().getX() + c.getX();
                            float cy = c.getParent().getY() + c.getY();
                            // Strict bounds, so a center lying exactly on a slot's edge marks
                            // nothing; every slot not under the center is unmarked on each move.
                            if (dx > cx && dx < cx + CardActor.getSmallCardWidth() && dy > cy && dy < cy + CardActor.getSmallCardHeight()) {
                                c.selected = true;
                            } else {
                                c.selected = false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the snapshot and starts the floating card; super.dragStart is reached only inside the
     * guard.
     */
    @Override
    public final void dragStart(InputEvent event, float x, float y, int pointer) {

        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {
            int f;
            // Every slot in all three hands is made visible first, even when the drag is refused,
            // so no slot stays hidden from an earlier drag.
            for (f = 0; f < this.board.seats[0].hands.length; f++) {
                for (int i = 0; i < this.board.seats[0].hands[f].selectedValues.size(); i++) {
                    this.board.seats[0].hands[f].getSlot(i).setVisible(true);
                }
            }
            if (this.board.seats[0].hands[2].selectedValues.size() >= 5 && this.board.sortAllButton.isVisible() &&
                    pointer <= 0) {

                // Reads five, five and three slots; the guard checks only hands[2], so hands[1]
                // and hands[0] are expected to hold at least five and three cards.
                for (f = 0; f < 5; f++) {
                    this.savedTop[f] = this.board.seats[0].hands[2].getSlot(f).cardIndex;
                }

                for (f = 0; f < 5; f++) {
                    this.savedMiddle[f] = this.board.seats[0].hands[1].getSlot(f).cardIndex;
                }

                for (f = 0; f < 3; f++) {
                    this.savedBottom[f] = this.board.seats[0].hands[0].getSlot(f).cardIndex;
                }
                this.board.seats[0].cardActor.clearActions();
                // The floating card starts exactly over the pressed slot by adding the slot's
                // parent position to its local position.
                this.board.seats[0].cardActor.setPosition(this.card.getX() + this.card.getParent().getX(), this.card.getY() + this.card.getParent().getY());
                // Example: a slot at (170, 110) touched at (200, 150) gives offsetX 30 and offsetY
                // 40.
                this.offsetY = y - this.board.seats[0].cardActor.getY();
                this.offsetX = x - this.board.seats[0].cardActor.getX();
                this.board.seats[0].cardActor.setCard(this.card.cardIndex);
                this.board.seats[0].cardActor.setVisible(true);
                this.sourceCard = this.card;
                // The pressed slot is hidden so only the floating copy is seen while dragging.
                this.card.setVisible(false);
                super.dragStart(event, x, y, pointer);
            }
        }
    }

    @Override
    public final void dragStop(InputEvent event, float x, float y, int pointer) {

        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {

            super.dragStop(event, x, y, pointer);
            if (pointer <= 0) {

                // This guard checks hands[0] for at least three cards, not hands[2] as the other
                // two handlers do.
                if (this.board.seats[0].hands[0].selectedValues.size() >= 3 && this.board.sortAllButton.isVisible()) {

                    if (this.sourceCard != null) {
                        this.sourceCard.setVisible(true);
                        if (this.board.seats[0].cardActor != null) {
                            this.board.seats[0].cardActor.setVisible(false);
                            swap:
                            for (int q = 0; q < this.board.seats[0].hands.length; q++) {
                                for (int i = 0; i < this.board.seats[0].hands[q].selectedValues.size(); i++) {
                                    CardActor c = this.board.seats[0].hands[q].getSlot(i);
                                    // Only the first marked slot found is swapped; the labeled
                                    // break ends both loops after it.
                                    if (!c.selected) {
                                        continue;
                                    }
                                    // swap the dragged card with the drop target
                                    c.selected = false;
                                    // Example: dragging card 7 onto a slot holding 20 leaves the
                                    // source slot showing 20, the target showing 7, and the
                                    // floating card showing 20, matching the slot it flies back
                                    // to.
                                    int sourceIndex = c.cardIndex;
                                    int dragIndex = this.board.seats[0].cardActor.cardIndex;
                                    this.sourceCard.setCard(sourceIndex);
                                    c.setCard(dragIndex);
                                    this.board.seats[0].cardActor.setCard(sourceIndex);

                                    GameState.getInstance().onCardMoved();


                                    this.board.seats[0].cardActor.clearActions();
                                    this.board.seats[0].cardActor.setVisible(true);
                                    this.sourceCard.setVisible(false);
                                    // The floating card flies from the drop point to the source
                                    // slot in 0.15 seconds; ResetDragRunnable then hides it and
                                    // shows the source slot again.
                                    MoveToAction move = Actions.moveTo(this.sourceCard.getX() + this.sourceCard.getParent().getX(), this.sourceCard.getY() + this.sourceCard.getParent().getY(), 0.15f);
                                    RunnableAction resetAction = Actions.run(new ResetDragRunnable(this));
                                    this.board.seats[0].cardActor.addAction(Actions.sequence(move, resetAction));
                                    // Tube images 1, 2 and 3 show the hand types of hands[2],
                                    // hands[1] and hands[0] respectively.
                                    this.board.showTubeImage(1, HandEvaluator.handType(this.board.seats[0].hands[2].getAllValues()));
                                    this.board.showTubeImage(2, HandEvaluator.handType(this.board.seats[0].hands[1].getAllValues()));
                                    this.board.showTubeImage(3, HandEvaluator.handType(this.board.seats[0].hands[0].getAllValues()));
                                    // The flask is shown when any isBetterHand check is true:
                                    // hands[1] against hands[2], hands[0] against hands[1], or
                                    // hands[0] against hands[2].
                                    if (HandEvaluator.isBetterHand(this.board.seats[0].hands[1].getAllValues(), this.board.seats[0].hands[2].getAllValues())
                                            || HandEvaluator.isBetterHand(this.board.seats[0].hands[0].getAllValues(), this.board.seats[0].hands[1].getAllValues())
                                            || HandEvaluator.isBetterHand(this.board.seats[0].hands[0].getAllValues(), this.board.seats[0].hands[2].getAllValues())) {
                                        this.board.setFlaskVisible(true);
                                    } else {
                                        this.board.setFlaskVisible(false);
                                    }
                                    break swap;
                                }
                            }
                            // Reached whether or not a swap happened, so a drop on empty space
                            // still clears every mark.
                            if (this.board.seats[0].cardActor != null) {
                                this.board.seats[0].cardActor.selected = false;
                            }
                            if (this.sourceCard != null) {
                                this.sourceCard.selected = false;
                            }

                            this.board.seats[0].hands[0].setAllSelected(false);
                            this.board.seats[0].hands[1].setAllSelected(false);
                            this.board.seats[0].hands[2].setAllSelected(false);

                            // keep the new layout only if all three rows are complete, else restore the saved hands
                            if (this.board.seats[0].hands[0].getAllValues().length == 3 && this.board.seats[0].hands[1].getAllValues().length == 5 && this.board.seats[0].hands[2].getAllValues().length == 5) {
                                // Writing each row's own values back commits the swapped layout to
                                // the hands.
                                this.board.seats[0].hands[0].setSelectedValues(this.board.seats[0].hands[0].getAllValues());
                                this.board.seats[0].hands[1].setSelectedValues(this.board.seats[0].hands[1].getAllValues());
                                this.board.seats[0].hands[2].setSelectedValues(this.board.seats[0].hands[2].getAllValues());
                                if (this.board.seats[0].cardActor != null) {
                                    this.board.seats[0].cardActor.setVisible(false);
                                }
                            } else {

                                // Any row of a different length, e.g. hands[1] holding four cards,
                                // brings all three rows back to their drag-start contents.
                                this.board.seats[0].hands[0].setSelectedValues(this.savedBottom);
                                this.board.seats[0].hands[1].setSelectedValues(this.savedMiddle);
                                this.board.seats[0].hands[2].setSelectedValues(this.savedTop);
                                if (this.board.seats[0].cardActor != null) {
                                    this.board.seats[0].cardActor.setVisible(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
