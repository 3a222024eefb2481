/*
 * A seat view that adds a pulsing indicator image and, for seat 0, a second slot group that
 * ShowScoreListener links slot by slot to the card hand. The field hand declared here is an Image
 * that hides PlayerSeat's hand, so the card SlotGroup is always reached as super.hand. Three
 * Chip100kWidget stacks live on the TableScreen rather than on the seat: bumpChips flies them from
 * the info panel to this seat, and resetSeat stops and hides them. onAction reports seat 0's
 * choice to GameState and schedules HideSelectorTask on the spinner.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.cards.table.TableScreen;
import auto.atm.game.selection.ShowScoreListener;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.Chip100kWidget;
import auto.atm.ui.SlotGroup;

public final class HandView extends PlayerSeat {

    /**
     * The indicator pulses between scale 0.8 and 1.0, one cycle per second, sits 150 units right
     * of the seat's centre and starts hidden.
     */
    public Image hand;
    public Chip100kWidget leftCards;
    public Chip100kWidget centerCards;
    public Chip100kWidget rightCards;

    public HandView(int seatIndex, GameTable table) {
        super(seatIndex, table);
        this.hand = new Image(Assets.getInstance().atlas.findRegion("hand"));
        this.hand.setOrigin(1);
        this.hand.setVisible(false);
        this.addActor(this.hand);
        this.hand.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f))));
        this.hand.setPosition(this.getWidth() / 2.0f - this.hand.getWidth() / 2.0f + 150.0f, this.getHeight() / 2.0f - this.hand.getHeight() / 2.0f);
        this.hand.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // These widgets are added to the table, not to this seat, so their positions are in table
        // coordinates; bumpChips relies on this when it adds this seat's position to the frame
        // point.
        this.leftCards = new Chip100kWidget();
        this.centerCards = new Chip100kWidget();
        this.rightCards = new Chip100kWidget();
        ((TableScreen) this.table).addActor(this.leftCards);
        ((TableScreen) this.table).addActor(this.centerCards);
        ((TableScreen) this.table).addActor(this.rightCards);
    }

    @Override
    public final void onCreateLayout() {
        // super.onCreateLayout is not called, so only the settings here apply; for seat 0,
        // secondHand is added at the card hand's position.
        this.winLabel.setVisible(false);
        this.sobaiImage.setVisible(false);
        switch (this.seatIndex) {
            case 0: {
                this.addActor(this.secondHand);
                this.winLabel.setVisible(false);
                this.sobaiImage.setVisible(false);
                this.secondHand.setPosition(super.hand.getX(), super.hand.getY());
                break;
            }
        }
    }

    @Override
    public final void createHand() {
        if (this.seatIndex == 0) {
            // Seat 0 pairs slot i of the hand with slot i of secondHand in ShowScoreListener; both
            // groups are built with the same first four arguments.
            super.hand = new SlotGroup(0, 240, false, 3, true, this.table.context.game);
            this.secondHand = new SlotGroup(0, 240, false, 3, false, this.table.context.game);
            int i = 0;
            while (i < super.hand.slots.size()) {
                super.hand.getSlot(i).addListener(new ShowScoreListener(super.hand, super.hand.getSlot(i), this.secondHand, this.secondHand.getSlot(i), this));
                ++i;
            }
        } else {
            super.hand = new SlotGroup(0, 180, true, 3, false, this.table.context.game);
        }
        // Seats 1 and 2 sit left of the seat (x -180) and seats 0, 3 and 4 to the right. Seats 1
        // and 4 sit lower (y -55) than seats 2 and 3 (y -30).
        switch (this.seatIndex) {
            case 0: {
                super.hand.setPosition(150.0f, -50.0f);
                break;
            }
            case 1: {
                super.hand.setPosition(-180.0f, -55.0f);
                break;
            }
            case 2: {
                super.hand.setPosition(-180.0f, -30.0f);
                break;
            }
            case 3: {
                super.hand.setPosition(110.0f, -30.0f);
                break;
            }
            case 4: {
                super.hand.setPosition(110.0f, -55.0f);
                break;
            }
        }
    }

    @Override
    public final void onAction(int n) {
        // Codes 0, 2, 3 and 4 report onResult and select every card. Code 1 shows the spinner and
        // deselects every card. Code 5 shows the spinner and leaves the selection as it is. Only
        // seat 0 reports to GameState.
        switch (n) {
            case 0: {
                if (this.seatIndex == 0) {
                    GameState.getInstance().onResult();
                }
                super.hand.setAllSelected(true);
                break;
            }
            case 1: {
                this.spinner.setVisible(true);
                if (this.seatIndex == 0) {
                    GameState.getInstance().onSpinnerResult();
                }
                super.hand.setAllSelected(false);
                break;
            }
            case 2:
            case 3:
            case 4: {
                if (this.seatIndex == 0) {
                    GameState.getInstance().onResult();
                }
                super.hand.setAllSelected(true);
                break;
            }
            case 5: {
                this.spinner.setVisible(true);
                if (this.seatIndex == 0) {
                    GameState.getInstance().onSpinnerResult();
                }
                break;
            }
        }
        // This runs for every n, including codes outside 0 to 5, so HideSelectorTask is queued 10
        // s later on each call.
        this.spinner.addAction(Actions.sequence(Actions.delay(10.0f), Actions.run(new HideSelectorTask(this))));
    }

    @Override
    public final void setReady(boolean ready) {
        this.readyImage.setVisible(ready);
        this.isReady = ready;
        // Nothing is reset when ready is false apart from the image and the ready flag.
        if (ready) {
            this.showStatusFlags(!ready, ready, false, 0);
        }
    }

    @Override
    public final void resetSeat() {
        super.resetSeat();
        // Clearing the actions first stops any flight that bumpChips started, so its end task does
        // not run after the reset.
        this.centerCards.clearActions();
        this.rightCards.clearActions();
        this.leftCards.clearActions();
        this.centerCards.setVisible(false);
        this.rightCards.setVisible(false);
        this.leftCards.setVisible(false);
    }

    @Override
    public final void bumpChips(long amount) {
        // Zero or negative amounts change nothing.
        if (amount > 0L) {
            ((TableScreen) this.table).infoPanel.setVisible(false);
            this.leftCards.background.setVisible(false);
            this.leftCards.label.setVisible(false);
            this.centerCards.background.setVisible(false);
            this.centerCards.label.setVisible(false);
            this.rightCards.background.setVisible(false);
            this.rightCards.label.setVisible(false);
            this.leftCards.toFront();
            this.centerCards.toFront();
            this.rightCards.toFront();
            this.leftCards.setValue(amount);
            this.centerCards.setValue(amount);
            this.rightCards.setValue(amount);
            this.leftCards.toFront();
            this.centerCards.toFront();
            this.rightCards.toFront();
            // All three widgets start at the info panel's position and carry the same value. The
            // move target is the frame point given by getX(1) and getY(1) plus this seat's
            // position, which puts it in table coordinates. Durations of 0.5, 0.7 and 0.9 s make
            // the stacks arrive 0.2 s apart.
            this.leftCards.setPosition(((TableScreen) this.table).infoPanel.getX(), ((TableScreen) this.table).infoPanel.getY());
            this.centerCards.setPosition(((TableScreen) this.table).infoPanel.getX(), ((TableScreen) this.table).infoPanel.getY());
            this.rightCards.setPosition(((TableScreen) this.table).infoPanel.getX(), ((TableScreen) this.table).infoPanel.getY());
            // The three stacks fly from the info panel to this seat one after another.
            this.leftCards.addAction(Actions.sequence(Actions.moveTo(this.getX() + this.frame.getX(1), this.getY() + this.frame.getY(1), 0.5f), Actions.run(new HideBannerTask(this))));
            this.centerCards.addAction(Actions.sequence(Actions.moveTo(this.getX() + this.frame.getX(1), this.getY() + this.frame.getY(1), 0.7f), Actions.run(new HideOverlayTask(this))));
            this.rightCards.addAction(Actions.sequence(Actions.moveTo(this.getX() + this.frame.getX(1), this.getY() + this.frame.getY(1), 0.9f), Actions.run(new HideFooterTask(this))));
        }
    }
}
