/*
 * Seat view for the card table that owns the per-seat decorations (a digit frame, a status image
 * and a ring badge) and, for seat 0, three draggable slot rows plus a floating drag card. The
 * constructor builds the images, hides them and places them by seat index. onCreateLayout then
 * reads the frame size and table context to build the rows, and resetSeat and leaveSeat need those
 * rows to exist. Event methods such as onAction, onFlag, onLevel and onLayout show an image and
 * queue a timed action or posted task from this package that hides it again, so those helpers
 * share these image fields.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.chat.bubble.GameTable;
import auto.atm.game.selection.CardDragController;
import auto.atm.cards.table.SortLevelScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class MenuScreen extends PlayerSeat {
    /**
     * Horizontal step used when onCreateLayout derives pointsD from pointsC in the five-slot rows:
     * the slots shift by 2*dX, dX, 0, -dX and -2*dX.
     */
    private static float dX = 14.0F;
    /**
     * Vertical gap between pointsA and pointsB for seat 0: row 0 drops by 2*dY (60), row 1 by dY
     * (30) and row 2 not at all.
     */
    private static float dY = 30.0F;

    /**
     * Builds the three overlay images and positions them around the seat origin by seat index;
     * wheelImage is inherited and only moved here. Indices outside 0..3 leave every image at its
     * default position.
     */
    public MenuScreen(int paramInt, GameTable gameTable) {
        super(paramInt, gameTable);

        // frameImage starts on digit 0, is drawn at 70% size and pivots around its centre; onLevel
        // later swaps in another digit.
        this.frameImage = new Image(Assets.getInstance().digitRegions[0]);
        this.frameImage.setSize(this.frameImage.getWidth() * 0.7F, this.frameImage.getHeight() * 0.7F);
        this.frameImage.setOrigin(this.frameImage.getWidth() / 2.0F, this.frameImage.getHeight() / 2.0F);
        this.frameImage.setVisible(false);
        addActor(this.frameImage);
        // statusImage starts hidden with a placeholder region; ShowEffectTask replaces its
        // drawable and size whenever an effect is shown.
        this.statusImage = new Image(Assets.getInstance().cardRegionGrid[0][0]);
        this.statusImage.setVisible(false);
        addActor(this.statusImage);
        this.ringImage = new Image(Assets.getInstance().atlas.findRegion("sapchi"));
        // Every seat centres the images horizontally on x = 0. Seats differ mainly in vertical
        // offsets: seat 1 shifts the frame 35 to the right, and seat 2 puts it 168 below the
        // origin instead of 35 above.
        switch (paramInt) {
            default:
                break;
            case 0:
                this.wheelImage.setPosition(-this.wheelImage.getWidth() / 2.0F, -30.0F);
                this.frameImage.setPosition(-this.frameImage.getWidth() / 2.0F, 35.0F);
                this.ringImage.setPosition(-this.ringImage.getWidth() / 2.0F, 0.0F);
                break;
            case 1:
                this.wheelImage.setPosition(-this.wheelImage.getWidth() / 2.0F, -30.0F);
                this.frameImage.setPosition(-this.frameImage.getWidth() / 2.0F + 35.0F, 35.0F);
                this.ringImage.setPosition(-this.ringImage.getWidth() / 2.0F, -20.0F);
                break;
            case 2:
                this.wheelImage.setPosition(-this.wheelImage.getWidth() / 2.0F, -30.0F);
                this.frameImage.setPosition(-this.frameImage.getWidth() / 2.0F, -168.0F);
                this.ringImage.setPosition(-this.ringImage.getWidth() / 2.0F, 0.0F);
                break;
            case 3:
                this.wheelImage.setPosition(-this.wheelImage.getWidth() / 2.0F, -30.0F);
                this.frameImage.setPosition(-this.frameImage.getWidth() / 2.0F, 35.0F);
                this.ringImage.setPosition(-this.ringImage.getWidth() / 2.0F, -20.0F);
                break;
        }
        this.ringImage.setVisible(false);
        addActor(this.ringImage);
    }

    /**
     * pointsA and pointsB hold one position per row (3), and pointsC and pointsD one position per
     * slot across all rows (3 + 5 + 5 = 13). Only seat 0 fills pointsB, pointsC and pointsD and
     * gets drag listeners. Seats 1 to 3 place three non-interactive rows, and any other index
     * returns with hands still an array of nulls.
     */
    public final void onCreateLayout() {
        super.onCreateLayout();
        this.pointsA = new Vector2[3];
        this.pointsB = new Vector2[3];
        int i = 0;
        int j;
        while (i < 3) {
            this.pointsA[i] = new Vector2();
            this.pointsB[i] = new Vector2();
            i += 1;
        }
        this.pointsC = new Vector2[13];
        this.pointsD = new Vector2[13];
        i = 0;
        while (i < 13) {
            this.pointsC[i] = new Vector2();
            this.pointsD[i] = new Vector2();
            i += 1;
        }
        this.hands = new SlotGroup[3];
        switch (this.seatIndex) {
            default:
                return;
            case 0:
                i = 0;
                while (i < 3) {
                    // Row 0 holds 3 slots preloaded with values 1..3; rows 1 and 2 hold 5 slots
                    // with values 1..5.
                    if (i == 0) {
                        this.hands[i] = new SlotGroup(3, 201, false, 3, true, this.table.context.game, (byte) 0);
                        this.hands[i].setSelectedValues(new int[]{1, 2, 3});
                        // pointsA and pointsB share x. With small-card height h, row 0 sits at y =
                        // 2h + 5 - 88 = 2h - 83, and pointsB[0].y = 2h - 143.
                        this.pointsB[i].x = this.pointsA[i].x = this.frame.getWidth() / 2.0F + 198.0F;
                        this.pointsA[i].y = 2.0F * CardActor.getSmallCardHeight() + 5.0F - i * CardActor.getSmallCardHeight() - 88.0F;
                        this.pointsB[i].y = this.pointsA[i].y - 2.0F * dY;
                        j = 0;
                        // pointsC records each row-0 slot's position, and pointsD is the same
                        // point moved sideways: slot 0 by +14, slot 1 unchanged, slot 2 by -14.
                        // These use a literal 14 rather than dX, so changing dX leaves row 0
                        // alone.
                        while (j < 3) {
                            this.pointsC[j].x = this.hands[i].getSlot(j).getX();
                            switch (j) {

                                case 0:
                                    this.pointsD[j].x = (this.pointsC[j].x + 14.0F);
                                    break;
                                case 1:
                                    this.pointsD[j].x = this.pointsC[j].x;
                                    break;
                                case 2:
                                    this.pointsD[j].x = (this.pointsC[j].x - 14.0F);
                                    break;
                            }
                            // Both points take the slot's y, so pointsD differs from pointsC only
                            // in x.
                            this.pointsC[j].y = (this.pointsD[j].y = this.hands[i].getSlot(j).getY());
                            j += 1;
                        }
                    } else {
                        this.hands[i] = new SlotGroup(4, 335, false, 5, true, this.table.context.game, (byte) 0);
                        this.hands[i].setSelectedValues(new int[]{1, 2, 3, 4, 5});
                        this.pointsB[i].x = this.pointsA[i].x = this.frame.getWidth() / 2.0F + 65.0F;
                        if (i == 1) {
                            // Row 1 y = 2h + 5 - h + 6 - 80 = h - 69, and its pointsB sits 30
                            // lower.
                            this.pointsA[i].y = 2.0F * CardActor.getSmallCardHeight() + 5.0F - i * CardActor.getSmallCardHeight() + 6.0F - 80.0F;
                            this.pointsB[i].y = this.pointsA[i].y - dY;
                            j = 3;
                            // Row 1 slots map to pointsC and pointsD indices 3..7 (slot j - 3).
                            // With dX = 14, the pointsD x shifts are +28, +14, 0, -14 and -28.
                            while (j < 8) {
                                this.pointsC[j].x = this.hands[i].getSlot(j - 3).getX();
                                this.pointsC[j].y = (this.pointsD[j].y = this.hands[i].getSlot(j - 3).getY());
                                switch (j) {

                                    case 3:
                                        this.pointsD[j].x = (this.pointsC[j].x + 2.0F * dX);
                                        break;
                                    case 4:
                                        this.pointsD[j].x = (this.pointsC[j].x + dX);
                                        break;
                                    case 5:
                                        this.pointsD[j].x = this.pointsC[j].x;
                                        break;
                                    case 6:
                                        this.pointsD[j].x = (this.pointsC[j].x - dX);
                                        break;
                                    case 7:
                                        this.pointsD[j].x = (this.pointsC[j].x - 2.0F * dX);
                                        break;
                                }
                                j += 1;
                            }
                        } else if (i == 2) {
                            // Row 2 y = 2h + 5 - 2h - 60 = -55 whatever the card height, and
                            // pointsB equals pointsA, so this row has no vertical gap.
                            this.pointsB[i].y = (this.pointsA[i].y = 2.0F * CardActor.getSmallCardHeight() + 5.0F - i * CardActor.getSmallCardHeight() - 60.0F);
                            j = 8;
                            // Row 2 slots use indices 8..12 (slot j - 8) with the same shifts as
                            // row 1.
                            while (j < 13) {
                                this.pointsC[j].x = this.hands[i].getSlot(j - 8).getX();
                                this.pointsC[j].y = (this.pointsD[j].y = this.hands[i].getSlot(j - 8).getY());
                                switch (j) {

                                    case 8:
                                        this.pointsD[j].x = (this.pointsC[j].x + 2.0F * dX);
                                        break;
                                    case 9:
                                        this.pointsD[j].x = (this.pointsC[j].x + dX);
                                        break;
                                    case 10:
                                        this.pointsD[j].x = this.pointsC[j].x;
                                        break;
                                    case 11:
                                        this.pointsD[j].x = (this.pointsC[j].x - dX);
                                        break;
                                    case 12:
                                        this.pointsD[j].x = (this.pointsC[j].x - 2.0F * dX);
                                        break;
                                }
                                j += 1;
                            }
                        }
                    }
                    // Rows are placed at pointsA; pointsB, pointsC and pointsD are only stored
                    // here.
                    this.hands[i].setPosition(this.pointsA[i].x, this.pointsA[i].y);
                    addActor(this.hands[i]);
                    j = 0;
                    while (j < this.hands[i].slots.size()) {
                        // Each slot gets its own drag controller. The cast means seat 0 needs the
                        // table to be a SortLevelScreen, or this throws ClassCastException.
                        this.hands[i].getSlot(j).addListener(new CardDragController(this, this.hands[i].getSlot(j), (SortLevelScreen) this.table));
                        j += 1;
                    }
                    i += 1;
                }
                // Hidden card at 70% opacity with the same drag controller, added last so it draws
                // above the rows.
                this.cardActor = new CardActor((byte) 0);
                this.cardActor.setVisible(false);
                this.cardActor.setColor(this.cardActor.getColor().r, this.cardActor.getColor().g, this.cardActor.getColor().b, 0.7F);
                this.cardActor.addListener(new CardDragController(this, this.cardActor, (SortLevelScreen) this.table));
                addActor(this.cardActor);
                this.cardActor.setColor(this.cardActor.getColor().r, this.cardActor.getColor().g, this.cardActor.getColor().b, 0.7F);
                return;
            // Seats 1 and 3 use identical layouts. All rows sit at x = -29: row 0 (3 slots) at
            // frame height + 50, and each 5-slot row i lowered from there by i * (h / 2 - 15).
            case 1:
                i = 0;
                while (i < 3) {
                    this.pointsA[i].x = -29.0F;
                    if (i == 0) {
                        this.hands[0] = new SlotGroup(0, 108, true, 3, false, this.table.context.game, (byte) 0);
                        this.pointsA[0].y = this.frame.getHeight() + 50.0F;
                    } else {
                        this.hands[i] = new SlotGroup(0, 180, true, 5, false, this.table.context.game, (byte) 0);
                        this.pointsA[i].y = this.frame.getHeight() - i * (CardActor.getSmallCardHeight() / 2.0F - 15.0F) + 50.0F;
                    }
                    this.hands[i].setPosition(this.pointsA[i].x, this.pointsA[i].y);
                    addActor(this.hands[i]);
                    i += 1;
                }
                return;
            // Seat 2 repeats that layout at x = -190, with a base of frame height - 120.
            case 2:
                i = 0;
                while (i < 3) {
                    this.pointsA[i].x = -190.0F;
                    if (i == 0) {
                        this.hands[0] = new SlotGroup(0, 108, true, 3, false, this.table.context.game, (byte) 0);
                        this.pointsA[0].y = this.frame.getHeight() - 120.0F;
                    } else {
                        this.hands[i] = new SlotGroup(0, 180, true, 5, false, this.table.context.game, (byte) 0);
                        this.pointsA[i].y = this.frame.getHeight() - i * (CardActor.getSmallCardHeight() / 2.0F - 15.0F) - 120.0F;
                    }
                    this.hands[i].setPosition(this.pointsA[i].x, this.pointsA[i].y);
                    addActor(this.hands[i]);
                    i += 1;
                }
                return;
            case 3:
                i = 0;
                while (i < 3) {
                    this.pointsA[i].x = -29.0F;
                    if (i == 0) {
                        this.hands[0] = new SlotGroup(0, 108, true, 3, false, this.table.context.game, (byte) 0);
                        this.pointsA[0].y = this.frame.getHeight() + 50.0F;
                    } else {
                        this.hands[i] = new SlotGroup(0, 180, true, 5, false, this.table.context.game, (byte) 0);
                        this.pointsA[i].y = this.frame.getHeight() - i * (CardActor.getSmallCardHeight() / 2.0F - 15.0F) + 50.0F;
                    }
                    this.hands[i].setPosition(this.pointsA[i].x, this.pointsA[i].y);
                    addActor(this.hands[i]);
                    i += 1;
                }
        }
    }

    /**
     * After the inherited state change, moves statusImage for states 1, 2 and 3, keeping x fixed
     * per seat. Each step raises it 60 units for seat 0 (y -45, 15, 75) and 40 for seats 1 to 3
     * (seat 2: -110, -70, -30). Other states keep the previous position.
     */
    public final void setState(byte paramByte) {
        super.setState(paramByte);
        switch (paramByte) {
            default:
                break;
            case 1:
                switch (this.seatIndex) {
                    default:
                        break;
                    case 0:
                        this.statusImage.setPosition(120.0F, -45.0F);
                        break;
                    case 1:
                        this.statusImage.setPosition(-150.0F, 60.0F);
                        break;
                    case 2:
                        this.statusImage.setPosition(-300.0F, -110.0F);
                        break;
                    case 3:
                        this.statusImage.setPosition(-150.0F, 60.0F);
                        break;
                }
                break;
            case 2:
                switch (this.seatIndex) {
                    default:
                        break;
                    case 0:
                        this.statusImage.setPosition(120.0F, 15.0F);
                        break;
                    case 1:
                        this.statusImage.setPosition(-150.0F, 100.0F);
                        break;
                    case 2:
                        this.statusImage.setPosition(-300.0F, -70.0F);
                        break;
                    case 3:
                        this.statusImage.setPosition(-150.0F, 100.0F);
                        break;
                }
                break;
            case 3:
                switch (this.seatIndex) {
                    default:
                        break;
                    case 0:
                        this.statusImage.setPosition(120.0F, 75.0F);
                        break;
                    case 1:
                        this.statusImage.setPosition(-150.0F, 140.0F);
                        break;
                    case 2:
                        this.statusImage.setPosition(-300.0F, -30.0F);
                        break;
                    case 3:
                        this.statusImage.setPosition(-150.0F, 140.0F);
                        break;
                }
                break;
        }
        // Runs for every state, so the status image stays above any actors added after it.
        this.statusImage.toFront();
    }

    /**
     * Creates the inherited hand used by onAction's select-all toggles; it is separate from the
     * three hands rows.
     */
    public final void createHand() {
        this.hand = new SlotGroup(0, 200, false, 0, false, this.table.context.game);
    }

    /**
     * Always hides hideImage, whatever the argument.
     */
    public final void setHideVisible(boolean paramBoolean) {
        this.hideImage.setVisible(false);
    }

    /**
     * Codes 0, 2, 3 and 4 select the whole hand. Code 1 shows the spinner and clears the
     * selection, and code 5 shows the spinner without touching the selection. Only seat 0 forwards
     * results to GameState, and hand must exist for codes 0 to 4.
     */
    public final void onAction(int paramInt) {
        switch (paramInt) {
            default:
                break;
            case 0:
                if (this.seatIndex == 0) {
                    GameState.getInstance().onResult();
                }
                this.hand.setAllSelected(true);
                break;
            case 1:
                this.spinner.setVisible(true);
                if (this.seatIndex == 0) {
                    GameState.getInstance().onSpinnerResult();
                }
                this.hand.setAllSelected(false);
                break;

            case 2:
            case 3:
            case 4:
                if (this.seatIndex == 0) {
                    GameState.getInstance().onResult();
                }
                this.hand.setAllSelected(true);
                break;
            case 5:
                this.spinner.setVisible(true);
                if (this.seatIndex == 0) {
                    GameState.getInstance().onSpinnerResult();
                }
                break;
        }
        // Scheduled for every code, including unknown ones, so the spinner is hidden ten seconds
        // after any call.
        this.spinner.addAction(Actions.sequence(Actions.delay(10.0F), Actions.run(new HideMarkerTask(this))));
    }

    /**
     * After the inherited reset, hides the frame and ring and clears the values in all three rows.
     * The null checks tolerate unset images, but hands must already have been built by
     * onCreateLayout.
     */
    public final void resetSeat() {
        super.resetSeat();
        if (this.frameImage != null) {
            this.frameImage.setVisible(false);
        }
        if (this.ringImage != null) {
            this.ringImage.setVisible(false);
        }
        this.hands[0].clearValues();
        this.hands[1].clearValues();
        this.hands[2].clearValues();
    }

    /**
     * -1 plays the lung effect for two seconds, and 0..8 shows the matching status effect; other
     * values get only the inherited handling.
     */
    public final void onFlag(int paramInt) {
        super.onFlag(paramInt);
        if (paramInt == -1) {
            this.lungEffect.setVisible(true);
            this.lungEffect.playing = true;
            // Clearing earlier actions first keeps a pending reset from a previous flag from
            // stopping this new run early.
            this.lungEffect.clearActions();
            this.lungEffect.addAction(Actions.sequence(Actions.delay(2.0F), new ResetFlagAction(this)));
        }
        if ((paramInt >= 0) && (paramInt <= 8)) {
            // Gdx.app.postRunnable runs the task later on the render thread, when posted runnables
            // are next processed, rather than inline here.
            com.badlogic.gdx.Gdx.app.postRunnable(new ShowEffectTask(this, paramInt));
            this.statusImage.toFront();
        }
    }

    /**
     * Levels 0..6 show the matching digit from digitRegions, centred on the seat origin, which
     * replaces the per-seat frame position set in the constructor. Out-of-range values do nothing,
     * not even the hint.
     */
    public final void onLevel(int paramInt) {
        if ((paramInt >= 0) && (paramInt <= 6)) {
            GameState gameState = GameState.getInstance();
            // hintLabel is played only when GameState is enabled and the label exists.
            if ((gameState.enabled) && (gameState.hintLabel != null)) {
                gameState.hintLabel.play();
            }
            TextureRegionDrawable drawableImage = new TextureRegionDrawable(Assets.getInstance().digitRegions[paramInt]);
            this.frameImage.setDrawable(drawableImage);
            this.frameImage.setPosition(-this.frameImage.getWidth() / 2.0F, -this.frameImage.getHeight() / 2.0F);
            this.frameImage.setVisible(true);
        }
    }

    /**
     * Leaving the seat also empties all three rows; like resetSeat, this needs hands to be built.
     */
    public final void leaveSeat() {
        super.leaveSeat();
        this.hands[0].clearValues();
        this.hands[1].clearValues();
        this.hands[2].clearValues();
    }

    /**
     * Shows the ring badge for three seconds, after which HideBadgeAction hides it.
     */
    public final void onLayout() {
        this.ringImage.setVisible(true);
        this.ringImage.addAction(Actions.sequence(Actions.delay(3.0F), new HideBadgeAction(this)));
    }
}
