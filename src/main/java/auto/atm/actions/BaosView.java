/*
 * A seat view with a pulsing "baos" image that appears when afterDeal reports a count of exactly
 * 1. showHand sorts incoming cards by value % 13 and then by value / 13. sendCards hands the cards
 * to ShowCardsTask for a fly-in animation. The label and image changes from afterDeal are posted
 * as small tasks that run on the render thread in the order posted, so a later task can undo an
 * earlier one. onAction takes its own path only when the hand holds ten selected values; otherwise
 * it defers to PlayerSeat.
 */
package auto.atm.actions;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.cards.table.GameTable2;
import auto.atm.game.selection.CardSelectListener;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public final class BaosView extends PlayerSeat {

    public Image baos;

    public BaosView(int seat, GameTable table) {
        super(seat, table);
        // hand is already set at this point, so createHand has run inside super(...); the image
        // sits 10 units to the left of the hand.
        baos = new Image(Assets.getInstance().atlas.findRegion("baos"));
        addActor(baos);
        baos.setPosition(hand.getX() - 10.0f, hand.getY());
        baos.setOrigin(1);
        // The image pulses forever, taking 0.2 s to reach scale 1.0 and 0.2 s to reach 1.2, so one
        // cycle lasts 0.4 s, scaled around the origin set by setOrigin(1).
        baos.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.2f), Actions.scaleTo(1.2f, 1.2f, 0.2f))));
        baos.setVisible(false);
    }

    /**
     * Splits a card value into {n / 13, n % 13}; for example, 27 gives {2, 1}.
     */
    private static int[] cardToRankSuit(int n) {
        return new int[]{n / 13, n % 13};
    }

    @Override
    public final void onCreateLayout() {
        super.onCreateLayout();
        switch (this.seatIndex) {
            case 0: {
                // Seat 0 spans the screen width minus 135 and attaches a CardSelectListener to
                // each slot, which requires the table to be a GameTable2.
                this.hand.configure(0, GameConfig.width - 135, false);
                this.hand.setPosition(this.hand.maxWidth / 2.0f + 20.0f, -10.0f);
                int n = 0;
                while (n < this.hand.slots.size()) {
                    this.hand.getSlot(n).addListener(new CardSelectListener(this, (GameTable2) this.table, this.hand, this.hand.getSlot(n)));
                    ++n;
                }
                this.winLabel.setVisible(false);
                this.sobaiImage.setVisible(false);
                break;
            }
            case 1: {
                this.hand.configure(2, GameConfig.width / 3 - 40, true);
                this.hand.setPosition(-this.frame.getWidth() / 2.0f - 85.0f, -CardActor.getSmallCardWidth() / 2.0f - 40.0f);
                break;
            }
            case 2: {
                this.hand.configure(1, GameConfig.width / 3 - 40, true);
                this.hand.setPosition(this.frame.getWidth() / 2.0f - 8.0f, -CardActor.getSmallCardWidth() / 2.0f - 15.0f);
                break;
            }
            case 3: {
                this.hand.configure(1, GameConfig.width / 3 - 40, true);
                this.hand.setPosition(this.frame.getWidth() / 2.0f - 8.0f, -CardActor.getSmallCardWidth() / 2.0f - 40.0f);
                break;
            }
        }
    }

    @Override
    public final void sendCards(int[] cards) {
        // Empty arrays are dropped. The array is handed to the task without a copy, so changes the
        // caller makes before the task runs show up in the animation.
        if (cards.length != 0) {
            com.badlogic.gdx.Gdx.app.postRunnable(new ShowCardsTask(this, cards));
        }
    }

    @Override
    public final void showHand(int[] cards, boolean flag) {
        this.winLabel.setVisible(false);
        SlotGroup slotGroup = this.hand;
        int swap = 0;
        int length = cards.length;
        int i = 0;
        // Selection sort: by value % 13 first, then by value / 13.
        while (i < length - 1) {
            int minIndex = i;
            int j = i + 1;
            while (j < length) {
                if (BaosView.cardToRankSuit(cards[j])[1] < BaosView.cardToRankSuit(cards[minIndex])[1]) {
                    minIndex = j;
                } else if (BaosView.cardToRankSuit(cards[j])[0] < BaosView.cardToRankSuit(cards[minIndex])[0] && BaosView.cardToRankSuit(cards[j])[1] == BaosView.cardToRankSuit(cards[minIndex])[1]) {
                    minIndex = j;
                }
                ++j;
            }
            swap = cards[i];
            cards[i] = cards[minIndex];
            cards[minIndex] = swap;
            ++i;
        }
        slotGroup.animateSelection(cards, flag, false);
    }

    @Override
    public final void act(float f) {
        super.act(f);
    }

    @Override
    public final void createHand() {
        if (this.seatIndex == 0) {
            this.hand = new SlotGroup(1, 550, false, 10, true, this.table.context.game);
        } else {
            this.hand = new SlotGroup(1, 550, true, 10, false, this.table.context.game);
        }
    }

    @Override
    public final void afterDeal(int n) {
        // For n == 1, SetCountHideTask and then ShowBaosTask are posted and run in that order, so
        // baos ends up visible even though the first task hides it. A negative n also takes the
        // SetCountHideTask branch.
        if (n == 0) {
            this.hand.clearValues();
            com.badlogic.gdx.Gdx.app.postRunnable(new ClearTextTask(this));
        } else if (n > 1) {
            com.badlogic.gdx.Gdx.app.postRunnable(new SetCountTextTask(this, n));
        } else {
            com.badlogic.gdx.Gdx.app.postRunnable(new SetCountHideTask(this, n));
        }
        if (n == 1) {
            com.badlogic.gdx.Gdx.app.postRunnable(new ShowBaosTask(this));
        }
    }

    @Override
    public final void onAction(int n) {
        // With a full selection of ten values, the spinner is hidden by HideGroupTask 10 s later.
        // The panel is shown only for action 1 when the table's handGroup has no selections.
        if (this.hand.selectedValues.size() == 10) {
            if (n == 1 && this.table.handGroup.selectedValues.size() == 0) {
                this.spinner.setVisible(true);
                if (this.seatIndex == 0) {
                    GameState.getInstance().onSpinnerResult();
                }
                this.hand.setAllSelected(false);
                ((GameTable2) this.table).panel.show(true, false);
            } else {
                this.spinner.setVisible(true);
                if (this.seatIndex == 0) {
                    GameState.getInstance().onSpinnerResult();
                }
                this.hand.setAllSelected(false);
            }
            this.spinner.addAction(Actions.sequence(Actions.delay(10.0f), Actions.run(new HideGroupTask(this))));
        } else {
            super.onAction(n);
        }
    }

    @Override
    public final void resetSeat() {
        super.resetSeat();
        this.baos.setVisible(false);
    }
}
