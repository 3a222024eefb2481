/*
 * A seat view that briefly flashes a half-size status image taken from cardRegionGrid when it
 * receives a flag from 0 to 8. Each hook that resets the seat, applies player info, changes the
 * spinner or leaves the seat also hides statusImage. onAction cancels any running flash through
 * ClearBadgeActionsTask and then reports seat 0's choice to GameState. Flashes and cancels go
 * through Gdx.app.postRunnable, so they run on the render thread after the current call returns,
 * in the order they were posted.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.game.selection.CardConfirmListener;
import auto.atm.component.Image;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.model.Skill;
import auto.atm.ui.SlotGroup;

public final class BadgeView extends PlayerSeat {
    public BadgeView(int seatIndex, GameTable table) {
        super(seatIndex, table);
        // statusImage is assigned only after super(...) returns, so any hook the PlayerSeat
        // constructor calls would still see it as null; that is the case the null checks in the
        // overrides allow for.
        this.statusImage = new Image(Assets.getInstance().cardRegionGrid[0][0]);
        // The image is halved once here; for example, a 60x80 region gives a 30x40 image.
        this.statusImage.setSize(this.statusImage.getWidth() * 0.5f, this.statusImage.getHeight() * 0.5f);
        // Touch is disabled, so hits on the flashed image do not go to it.
        this.statusImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.statusImage.setVisible(false);
        this.addActor(this.statusImage);
    }

    @Override
    public final void onCreateLayout() {
        super.onCreateLayout();
        this.winLabel.setVisible(false);
        this.sobaiImage.setVisible(false);
        // Seats 1 and 2 put the hand to the left of the seat (x -120) and seats 3 and 4 to the
        // right (x 50). Any other index keeps the layout that super.onCreateLayout set.
        switch (this.seatIndex) {
            case 0: {
                this.hand.configure(1, 300, true);
                this.hand.setPosition(50.0f, -50.0f);
                break;
            }
            case 1: {
                this.hand.configure(2, 120, true);
                this.hand.setPosition(-120.0f, -55.0f);
                break;
            }
            case 2: {
                this.hand.configure(2, 120, true);
                this.hand.setPosition(-120.0f, -25.0f);
                break;
            }
            case 3: {
                this.hand.configure(1, 120, true);
                this.hand.setPosition(50.0f, -25.0f);
                break;
            }
            case 4: {
                this.hand.configure(1, 120, true);
                this.hand.setPosition(50.0f, -55.0f);
                break;
            }
        }
    }

    @Override
    public final void onIntBool(int n, boolean flag) {
        super.onIntBool(n, flag);
        this.dealCard(this.hand, n, true, false);
    }

    @Override
    public final void applyPlayerInfo(Skill skill) {
        super.applyPlayerInfo(skill);
        if (this.statusImage != null) {
            this.statusImage.setVisible(false);
        }
    }

    @Override
    public final void createHand() {
        // Only seat 0 gets a CardConfirmListener on each slot, and the table must be a
        // ChooseOpenTable or the cast throws ClassCastException.
        if (this.seatIndex == 0) {
            this.hand = new SlotGroup(1, 200, false, 5, true, this.table.context.game);
            int i = 0;
            while (i < this.hand.slots.size()) {
                this.hand.getSlot(i).addListener(new CardConfirmListener(this, (ChooseOpenTable) this.table, this.hand, this.hand.getSlot(i)));
                ++i;
            }
        } else {
            this.hand = new SlotGroup(1, 150, true, 5, false, this.table.context.game);
        }
    }

    @Override
    public final void onAction(int n) {
        // This is posted, so the clear runs on the render thread after this method returns and
        // removes any flash sequence, including its pending hide step.
        com.badlogic.gdx.Gdx.app.postRunnable(new ClearBadgeActionsTask(this));
        this.statusImage.setPosition(0.0f, -25.0f);
        // Codes 0, 2, 3 and 4 report onResult, and codes 1 and 5 show the spinner and report
        // onSpinnerResult. Only seat 0 reports to GameState, and other codes only clear and
        // reposition statusImage.
        switch (n) {
            case 0: {
                if (this.seatIndex != 0) break;
                GameState.getInstance().onResult();
                break;
            }
            case 1: {
                this.spinner.setVisible(true);
                if (this.seatIndex != 0) break;
                GameState.getInstance().onSpinnerResult();
                break;
            }
            case 2: {
                if (this.seatIndex != 0) break;
                GameState.getInstance().onResult();
                break;
            }
            case 3: {
                if (this.seatIndex != 0) break;
                GameState.getInstance().onResult();
                break;
            }
            case 4: {
                if (this.seatIndex != 0) break;
                GameState.getInstance().onResult();
                break;
            }
            case 5: {
                this.spinner.setVisible(true);
                if (this.seatIndex != 0) break;
                GameState.getInstance().onSpinnerResult();
            }
        }
    }

    @Override
    public final void resetSeat() {
        super.resetSeat();
        if (this.statusImage != null) {
            this.statusImage.setVisible(false);
        }
    }

    @Override
    public final void setSpinnerVisible(boolean visible) {
        super.setSpinnerVisible(visible);
        if (this.statusImage != null) {
            this.statusImage.setVisible(false);
        }
    }

    @Override
    public final void onFlag(int n) {
        super.onFlag(n);
        // The range check keeps the row that FlashBadgeTask reads from cardRegionGrid between 0
        // and 8; other values only reach super.onFlag.
        if (n >= 0 && n <= 8) {
            com.badlogic.gdx.Gdx.app.postRunnable(new FlashBadgeTask(this, n));
        }
    }

    @Override
    public final void leaveSeat() {
        super.leaveSeat();
        if (this.statusImage != null) {
            this.statusImage.setVisible(false);
        }
    }
}
