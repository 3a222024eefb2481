/*
 * Runs a four-seat table where each seat's 13 cards are laid out in three rows of 3, 5 and 5.
 * Packet-driven hooks such as startGame, onPlayerAction, onSettle and restartRound reset state,
 * start the countdown and queue card animations through animateSort and playMoves. act ticks the
 * countdown each frame. If nothing has been submitted yet, it packs seat 0's rows into one
 * 13-entry array and sends it at two seconds left. The flags locked2, gameOver and autoSubmitted
 * are shared with the helper actions and buttons, and they decide which button shows and whether
 * submitting still works. onShow and setupTable create the seats, buttons and images that every
 * other method touches, so they must run first.
 */
package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.MenuScreen;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.combo.HandEvaluator;
import auto.atm.combo.HandRules;
import auto.atm.component.Action;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ParallelAction;
import auto.atm.component.RunnableAction;
import auto.atm.core.GameState;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.CardActor;
import auto.atm.ui.GreetingPanel;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class SortLevelScreen extends GameTable {

    public LabeledButton sortAllButton;
    public LabeledButton resetButton;
    Image tubeImage1;
    Image tubeImage2;
    Image tubeImage3;
    Image flaskImage;
    /**
     * Length of the current countdown in seconds; act subtracts the whole seconds elapsed since
     * startTime from it.
     */
    int countdownSeconds;
    /**
     * Milliseconds from System.currentTimeMillis when the countdown started.
     */
    long startTime;
    /**
     * Set once the arrangement has gone out, by submitArrangement or by act's two-second fallback.
     * act checks it before sending, so one round sends at most once from there; startGame clears
     * it.
     */
    boolean autoSubmitted;
    public boolean levelStarted;
    /**
     * Set by the first onPlayerAction of a round, so seat statuses are cleared and the main panel
     * is stopped only once; resetState clears it.
     */
    boolean sortingStarted;
    byte levelIndex;
    /**
     * Set by readPlayerList and cleared by startGame. While it is true, both buttons stay hidden,
     * SortAllButton does nothing and setFlaskVisible is ignored.
     */
    boolean locked2 = false;
    /**
     * Set by readActions and cleared by startGame and resetTable; while true, ButtonStateAction
     * hides both buttons and SortAllButton does nothing.
     */
    boolean gameOver = false;
    Group countdownGroup = new Group();
    Label countdownLabel = new Label("20", Assets.getInstance().labelStyleO);
    Image levelIcon;
    protected GreetingPanel ballCounter;

    /**
     * Builds the countdown group, the level icon and the ball counter, which stay hidden or at
     * zero until a round starts. The help button is placed relative to the settings and back
     * buttons, so the superclass must already have created those.
     */
    public SortLevelScreen(GameScreen screen) {
        super(screen);
        countdownLabel.setWidth(100.0F);
        countdownLabel.setAlignment(1);
        countdownGroup.addActor(countdownLabel);
        countdownGroup.setScale(1.0F);
        countdownGroup.setPosition(GameConfig.width / 2 - 45, 0.7F * GameConfig.height - 80.0F);
        addActor(countdownGroup);
        countdownGroup.setVisible(false);
        levelIcon = new Image(Assets.getInstance().chipRegions[0]);
        levelIcon.setPosition(GameConfig.width / 2 + levelIcon.getWidth() / 2.0F - 30.0F, GameConfig.height / 2 - levelIcon.getHeight() / 2.0F + -50.0F);
        addActor(levelIcon);
        levelIcon.setVisible(false);
        countdownGroup.setVisible(false);
        ballCounter = new GreetingPanel();
        ballCounter.start(0);
        addActor(ballCounter);
        ballCounter.setPosition(GameConfig.width / 2 - ballCounter.getWidth() / 2.0F - 4.0F, GameConfig.height / 2 - ballCounter.getHeight() / 2.0F);
        addActor(helpButton);
        helpButton.setPosition(settingsButton.getX(8) - 15.0F - helpButton.getWidth() - 50.0F, backButton.getY());
    }

    /**
     * Slides one of seat 0's rows back to its pointsA position over 0.2 seconds, while
     * SlotPositionRunner spreads the row's cards over pointsC. ColumnActionRunner is posted, so
     * the action is attached on the application thread.
     */
    void restoreColumn(int column) {
        ParallelAction action = Actions.parallel(Actions.moveTo(seats[0].pointsA[column].x, seats[0].pointsA[column].y, 0.2F),
                Actions.run(new SlotPositionRunner(this, column)));
        Gdx.app.postRunnable(new ColumnActionRunner(this, column, action));
    }

    /**
     * Hands the card move to CardReturnRunnable on the application thread instead of moving the
     * card here.
     */
    void postCardMove(CardActor card, int cardIndex, float x, float y) {
        Gdx.app.postRunnable(new CardReturnRunnable(this, card, cardIndex, x, y));
    }

    /**
     * Animates a seat's cards into its three rows. cards is read as indices 0 to 4, 5 to 9 and 10
     * to 12, so it needs at least 13 entries. The three layout steps run in sequence, 0.5 seconds
     * apart when faceUp and with no gap otherwise. A final 0.5 second pause follows, then
     * UpdateSeatVisibilityRunnable applies the instant and faceUp flags.
     */
    private void animateSort(int[] cards, int seatIndex, boolean faceUp, boolean instant) {
        // All three rows' selections are emptied before any of the new groups are laid out.
        seats[seatIndex].hands[0].setSelectedValues(new int[0]);
        seats[seatIndex].hands[1].setSelectedValues(new int[0]);
        seats[seatIndex].hands[2].setSelectedValues(new int[0]);

        int[] firstHand = {cards[0], cards[1], cards[2], cards[3], cards[4]};
        int[] secondHand = {cards[5], cards[6], cards[7], cards[8], cards[9]};
        int[] thirdHand = {cards[10], cards[11], cards[12]};

        boolean isBottom = faceUp;
        RunnableAction layoutAnim3 = Actions.run(new ShowThirdHandRunnable(this,
                seatIndex, firstHand, faceUp, isBottom));

        RunnableAction layoutAnim2 = Actions.run(new ShowSecondHandRunnable(this,
                seatIndex, secondHand, faceUp, isBottom));

        RunnableAction layoutAnim1 = Actions.run(new ShowFirstHandRunnable(this,
                seatIndex, thirdHand, faceUp, isBottom, secondHand, firstHand));

        float delay = faceUp ? 0.5F : 0.0F;

        RunnableAction selectGroup = Actions.run(new UpdateSeatVisibilityRunnable(this,
                seatIndex, instant, faceUp));

        addAction(Actions.sequence(layoutAnim3, Actions.delay(delay),
                layoutAnim2, Actions.delay(delay), layoutAnim1, Actions.delay(0.5F),
                selectGroup));
    }

    /**
     * Works only when slot 2 of row 0 is visible and holds a card index of at most 51. Otherwise
     * nothing happens and autoSubmitted stays false, so act's fallback can still send.
     */
    void submitArrangement() {
        if (seats[0].hands[0].getSlot(2).isVisible() && seats[0].hands[0].getSlot(2).cardIndex <= 51) {
            // Rows are packed in reverse order, each sorted with HandEvaluator.sortByRank: row 2
            // fills indices 0 to 4, row 1 fills 5 to 9 and row 0 fills 10 to 12. Five, five and
            // three cards fill all 13 entries; shorter rows leave zeros in the gaps.
            int[] allCards = new int[13];
            int[] rearCards = HandEvaluator.sortByRank(seats[0].hands[2].getValues());
            int[] frontCards = HandEvaluator.sortByRank(seats[0].hands[1].getValues());
            int[] midCards = HandEvaluator.sortByRank(seats[0].hands[0].getValues());
            for (int i = 0; i < rearCards.length; ++i) {
                allCards[i] = rearCards[i];
            }
            for (int i = 5; i < frontCards.length + 5; ++i) {
                allCards[i] = frontCards[i - 5];
            }
            for (int i = 10; i < midCards.length + 10; ++i) {
                allCards[i] = midCards[i - 10];
            }
            // Setting it here stops act's two-second fallback from sending a second copy.
            autoSubmitted = true;
            // All three rows slide to pointsB together, then after half a second HudUpdateAction
            // receives the packed array.
            addAction(Actions.sequence(
                    Actions.parallel(buildSlotAction(0),
                            buildSlotAction(1),
                            buildSlotAction(2)),
                    Actions.delay(0.5F),
                    new HudUpdateAction(this, allCards)));
        }
    }

    /**
     * Splits cards into 5, 5 and 3 the same way animateSort does, and lets HandRestoreAction
     * restore the rows before BoardResetRunnable runs. cards needs at least 13 entries.
     */
    private void playMoves(int[] cards) {
        seats[0].hands[0].setSelectedValues(new int[0]);
        seats[0].hands[1].setSelectedValues(new int[0]);
        seats[0].hands[2].setSelectedValues(new int[0]);

        int[] firstHand = {cards[0], cards[1], cards[2], cards[3], cards[4]};
        int[] secondHand = {cards[5], cards[6], cards[7], cards[8], cards[9]};
        int[] thirdHand = {cards[10], cards[11], cards[12]};

        addAction(Actions.sequence(
                new HandRestoreAction(this, firstHand, secondHand, thirdHand),
                Actions.run(new BoardResetRunnable(this))));
    }

    // Selection sort by card rank
    private static int[] sortAscending(int[] cards) {
        // Reorders the array in place and returns that same array, so the caller's array changes
        // too. Example with ranks 9, 2, 5: pass 0 swaps 9 and 2, giving 2, 9, 5; pass 1 swaps 9
        // and 5, giving 2, 5, 9. Only a strictly smaller rank moves minId, so ties stay where they
        // are.
        int length = cards.length;
        for (int i = 0; i < length - 1; ++i) {
            int minId = i;
            for (int k = i + 1; k < length; ++k) {
                if (HandRules.cardRank(cards[k]) < HandRules.cardRank(cards[minId]))
                    minId = k;
            }
            int tmp = cards[i];
            cards[i] = cards[minId];
            cards[minId] = tmp;
        }
        return cards;
    }

    /**
     * Sorts and reselects row i's values while the action is being built, not when it runs. It
     * returns a 0.2 second move to pointsB[i], run in parallel with ColumnPositionUpdater and
     * wrapped in ColumnActionAdder.
     */
    private Action buildSlotAction(int i) {
        float slotX = seats[0].pointsB[i].x;
        float slotY = seats[0].pointsB[i].y;
        seats[0].hands[i].setSelectedValues(sortAscending(seats[0].hands[i].getValues()));
        ParallelAction moveAction = Actions.parallel(Actions.moveTo(slotX, slotY, 0.2F),
                Actions.run(new ColumnPositionUpdater(this, i)));
        return new ColumnActionAdder(this, i, moveAction);
    }

    /**
     * Hides the tube images, card actor, countdown and level icon, and lays seat 0's rows out
     * again. It then clears every seat's rows, status image and status. All steps share one try
     * block, so an exception skips every step after it and only prints the stack trace; that
     * includes a call made before setupTable has created the images.
     */
    private void resetState() {
        try {
            tubeImage1.setVisible(false);
            tubeImage2.setVisible(false);
            tubeImage3.setVisible(false);
            flaskImage.setVisible(false);
            seats[0].cardActor.setVisible(false);
            seats[0].hands[2].setAllSelected(false);
            seats[0].hands[1].setAllSelected(false);
            seats[0].hands[0].setAllSelected(false);
            countdownGroup.setVisible(false);
            levelIcon.setVisible(false);
            sortingStarted = false;
            ballCounter.start(0);
            // This runs before the rows below are cleared, so it lays out the values seat 0 still
            // holds.
            layoutTubes();
            for (int i = 0; i < seats.length; ++i) {
                seats[i].hands[0].clearValues();
                seats[i].hands[1].clearValues();
                seats[i].hands[2].clearValues();
                seats[i].statusImage.setVisible(false);
                seats[i].setStatus(0);
            }
            resetButton.setVisible(false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Moves seat 0's rows to the alternate layout. Each row's values are sorted by rank, the rows
     * go to pointsB heights and the slots to pointsD x positions, using offsets 0, 3 and 8. Row 0
     * needs at least 3 slots, and rows 1 and 2 need at least 5.
     */
    final void resetTubePositions() {
        tubeImage1.setVisible(false);
        tubeImage2.setVisible(false);
        tubeImage3.setVisible(false);
        flaskImage.setVisible(false);
        seats[0].hands[0].setSelectedValues(sortAscending(seats[0].hands[0].getValues()));
        seats[0].hands[1].setSelectedValues(sortAscending(seats[0].hands[1].getValues()));
        seats[0].hands[2].setSelectedValues(sortAscending(seats[0].hands[2].getValues()));
        seats[0].hands[0].setY(seats[0].pointsB[0].y);
        seats[0].hands[1].setY(seats[0].pointsB[1].y);
        seats[0].hands[2].setY(seats[0].pointsB[2].y);
        for (int i = 0; i < 3; ++i) {
            seats[0].hands[0].getSlot(i).setX(seats[0].pointsD[i].x);
        }
        for (int i = 0; i < 5; ++i) {
            seats[0].hands[1].getSlot(i).setX(seats[0].pointsD[i + 3].x);
        }
        for (int i = 0; i < 5; ++i) {
            seats[0].hands[2].getSlot(i).setX(seats[0].pointsD[i + 8].x);
        }
    }

    @Override
    public final void setupTable() {
        super.setupTable();
        sortAllButton = new SortAllButton(this, "btn_xepxong");
        sortAllButton.setPosition(GameConfig.width - sortAllButton.getWidth() - 5.0F, 3.0F);
        sortAllButton.setVisible(false);
        addActor(sortAllButton);
        resetButton = new EndTurnCheckTask(this, "btn_xeplai");
        resetButton.setPosition(GameConfig.width - resetButton.getWidth() - 5.0F, 3.0F);
        resetButton.setVisible(false);
        addActor(resetButton);
        tubeImage1 = new Image(Assets.getInstance().atlas.findRegion("thungphasanh"));
        tubeImage1.setSize(tubeImage1.getWidth() * 0.5F, tubeImage1.getHeight() * 0.5F);
        tubeImage2 = new Image(Assets.getInstance().atlas.findRegion("thungphasanh"));
        // tubeImage2 and tubeImage3 copy tubeImage1's size after it has been halved, so all three
        // match.
        tubeImage2.setSize(tubeImage1.getWidth(), tubeImage1.getHeight());
        tubeImage3 = new Image(Assets.getInstance().atlas.findRegion("thungphasanh"));
        tubeImage3.setSize(tubeImage1.getWidth(), tubeImage1.getHeight());
        flaskImage = new Image(Assets.getInstance().atlas.findRegion("binhlung"));
        flaskImage.setSize(flaskImage.getWidth() * 0.5F, flaskImage.getHeight() * 0.5F);
        // The tubes stack upward from y = 45, 85 units apart, and the flask sits level with the
        // lowest tube.
        tubeImage1.setPosition(GameConfig.width * 2 / 3 - 35, 45.0F);
        tubeImage2.setPosition(tubeImage1.getX(), tubeImage1.getY() + 85.0F);
        tubeImage3.setPosition(tubeImage2.getX(), tubeImage2.getY() + 85.0F);
        flaskImage.setPosition(GameConfig.width - flaskImage.getWidth() + 40.0F, tubeImage1.getY());
        tubeImage1.setVisible(false);
        tubeImage2.setVisible(false);
        tubeImage3.setVisible(false);
        flaskImage.setVisible(false);
        addActor(tubeImage1);
        addActor(tubeImage2);
        addActor(tubeImage3);
        addActor(flaskImage);
    }

    @Override
    public final void onRoomStateChanged(byte level) {
        super.onRoomStateChanged(level);
        levelIndex = level;
        levelStarted = true;
        ballCounter.start(level);
    }

    @Override
    public final void onPlayerAction(byte position, String playerName, byte levelType, long balance, int[] cards) {
        super.onPlayerAction(position, playerName, levelType, balance, cards);
        countdownGroup.setVisible(false);
        resetButton.setVisible(false);
        levelIcon.setVisible(true);
        levelIcon.setDrawable(new TextureRegionDrawable(Assets.getInstance().chipRegions[position - 1]));

        int tubeRow = 0;
        if (position == 1) tubeRow = 2;
        else if (position == 2) tubeRow = 1;
        else if (position == 3) tubeRow = 0;

        int seatIndex = seatIndexOf(playerName);
        // Only the first result of a round clears every seat's status and stops the main panel.
        if (!sortingStarted) {
            sortingStarted = true;
            countdownGroup.setVisible(false);
            for (int i = 0; i < seats.length; ++i) {
                seats[i].setStatus(0);
            }
            GameState.getInstance().mainPanel.stop();
        }

        // Seats other than 0 always receive the cards. Seat 0 receives them only when it is not
        // the local player, and then its rows also move to the alternate layout.
        if (seatIndex != 0) {
            seats[seatIndexOf(playerName)].hands[tubeRow].setSelectedValues(cards);
        } else if (!seats[0].getName().equals(GameState.getInstance().statistics.name)) {
            seats[seatIndexOf(playerName)].hands[tubeRow].setSelectedValues(cards);
            resetTubePositions();
        }
        seats[seatIndex].showDeltaValue(balance);
        layoutSeatBubble(seats[seatIndex]);
        seats[seatIndex].setState(position);
        seats[seatIndex].onFlag(levelType);

        GameState gameState = GameState.getInstance();
        if (gameState.enabled && gameState.progressBar != null) {
            gameState.progressBar.play();
        }

        // Every row is selected, then the row matching position is deselected. For positions 2 and
        // 3, that row is also raised above the other two, along with the status image; position 3
        // also posts DealDelayRunnable.
        seats[seatIndex].hands[0].setAllSelected(true);
        seats[seatIndex].hands[1].setAllSelected(true);
        seats[seatIndex].hands[2].setAllSelected(true);

        switch (position) {
            case 1 -> seats[seatIndex].hands[2].setAllSelected(false);
            case 2 -> {
                seats[seatIndex].hands[1].setAllSelected(false);
                seats[seatIndex].hands[1].toFront();
                seats[seatIndex].statusImage.toFront();
                seats[seatIndex].hands[0].toBack();
                seats[seatIndex].hands[2].toBack();
            }
            case 3 -> {
                seats[seatIndex].hands[0].setAllSelected(false);
                seats[seatIndex].hands[0].toFront();
                seats[seatIndex].statusImage.toFront();
                seats[seatIndex].hands[2].toBack();
                seats[seatIndex].statusImage.toFront();
                seats[seatIndex].hands[1].toBack();
                Gdx.app.postRunnable(new DealDelayRunnable(this, seatIndex));
            }
            default -> {
            }
        }
    }

    @Override
    public final void resetSeatReady(Packet packet, String accountName, int count, byte levelType) {
        super.resetSeatReady(packet, accountName, count, levelType);

        // Every entry is 52, one above the 51 limit that submitArrangement checks for slot 2.
        int[] blockCards = new int[13];
        for (int i = 0; i < 13; ++i) {
            blockCards[i] = 52;
        }

        try {
            for (int i = 0; i < levelType; ++i) {
                String playerName = packet.input.readUTF();
                boolean ready = packet.input.readBoolean();
                seats[seatIndexOf(playerName)].setSeatBusy(true);
                seatIndexOf(playerName);
                if (ready) {
                    seats[seatIndexOf(playerName)].setStatus(1);
                } else {
                    seats[seatIndexOf(playerName)].setStatus(2);
                }
                animateSort(blockCards, seatIndexOf(playerName), false, false);
            }
            if (count > 0) {
                countdownSeconds = count;
                roundIndex = 0;
                startTime = System.currentTimeMillis();
                countdownLabel.setText("" + countdownSeconds);
                countdownGroup.setVisible(true);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onPlayerMessage(String playerName, byte messageType) {
        super.onPlayerMessage(playerName, messageType);
        seats[seatIndexOf(playerName)].onLevel(messageType);
    }

    @Override
    public final void onTurnTimeout(String playerName, long timeout) {
        super.onTurnTimeout(playerName, timeout);
        // The banner plays only for the local player, but every named seat gets flag -1.
        if (playerName.equals(GameState.getInstance().statistics.name)) {
            GameState gameState = GameState.getInstance();
            if (gameState.enabled && gameState.bannerImage != null)
                gameState.bannerImage.play();
        }
        seats[seatIndexOf(playerName)].onFlag(-1);
    }

    public final void setFlaskVisible(boolean visible) {
        // Has no effect while locked2 is set.
        if (!locked2) {
            flaskImage.setVisible(visible);
        }
    }

    @Override
    public final void onHandReceived(int[] cards) {
        super.onHandReceived(cards);
        // Cards are replayed only when seat 0 is the local player.
        if (seats[0].getName().equals(GameState.getInstance().statistics.name)) {
            playMoves(cards);
        }
    }

    @Override
    public final void startGame(int[] cards, Packet packet, String[] seatNames) {
        super.startGame(cards, packet, seatNames);
        resetButton.setSelected(false);
        sortAllButton.setSelected(false);
        locked2 = false;
        autoSubmitted = false;
        levelStarted = false;
        gameOver = false;
        resetButton.setVisible(false);
        resetState();
        try {
            countdownSeconds = packet.input.readByte();
        } catch (Exception ignored) {}
        roundIndex = 0;
        startTime = System.currentTimeMillis();
        countdownLabel.setText("" + countdownSeconds);
        countdownGroup.setVisible(true);
        int[] blockCards = new int[13];
        for (int i = 0; i < 13; ++i) {
            blockCards[i] = 52;
        }
        // Starts at 1, so opponents get face-up placeholder rows and seat 0 is given the dealt
        // cards afterwards.
        for (int i = 1; i < seats.length; ++i) {
            if (seats[i].isSeatBusy()) {
                seats[i].setStatus(1);
                animateSort(blockCards, i, true, false);
            }
        }
        sortAllButton.setVisible(false);
        seats[0].setStatus(1);
        animateSort(cards, 0, true, false);
    }

    @Override
    public final void restartRound(String[] accountNames, Packet packet) {
        super.restartRound(accountNames, packet);
        resetState();
        roundIndex = 0;
        countdownSeconds = 60;
        startTime = System.currentTimeMillis();
        resetButton.setVisible(false);
        sortAllButton.setVisible(false);
        countdownLabel.setText("" + countdownSeconds);
        countdownGroup.setVisible(true);
        ballCounter.start(1);
        int[] blockCards = new int[13];
        for (int i = 0; i < 13; ++i) {
            blockCards[i] = 52;
        }
        for (int i = 0; i < seats.length; ++i) {
            if (seats[i].isSeatBusy()) {
                seats[i].setStatus(1);
                animateSort(blockCards, i, true, false);
            }
        }
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (countdownGroup.isVisible()) {
            long remaining = countdownSeconds - (System.currentTimeMillis() - startTime) / 1000L;
            if (remaining < 10L) {
                GameState.getInstance().playHurry();
            }
            // Uses the same packing as submitArrangement (row 2, then row 1, then row 0). Here it
            // goes straight out through PacketSender with no slide animation, and the rows jump to
            // the alternate layout.
            if ((int) remaining == 2 && !autoSubmitted) {
                autoSubmitted = true;
                int[] allCards = new int[13];
                int[] rearCards = HandEvaluator.sortByRank(seats[0].hands[2].getValues());
                int[] midFrontCards = HandEvaluator.sortByRank(seats[0].hands[1].getValues());
                int[] midBackCards = HandEvaluator.sortByRank(seats[0].hands[0].getValues());
                for (int i = 0; i < rearCards.length; ++i) {
                    allCards[i] = rearCards[i];
                }
                for (int i = 5; i < midFrontCards.length + 5; ++i) {
                    allCards[i] = midFrontCards[i - 5];
                }
                for (int i = 10; i < midBackCards.length + 10; ++i) {
                    allCards[i] = midBackCards[i - 10];
                }
                PacketSender.sendByteArrayNoHeader(allCards);
                sortAllButton.setVisible(false);
                resetTubePositions();
            }
            Gdx.app.postRunnable(new CountdownUpdater(this, remaining));
            // Hides the group once second 0 is reached, even if a frame skips past it.
            if (remaining <= 0L) {
                countdownGroup.setVisible(false);
                GameState.getInstance().mainPanel.stop();
            }
        }
    }

    @Override
    public final void showFade() {
        try {
            // Pending sequences reference this screen, so they are cleared before the superclass
            // fade runs.
            getRoot().clearActions();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.showFade();
    }

    public final void showTubeImage(int row, int index) {
        // Rows 1 to 3 each pick one tube image; any other row does nothing. index selects the
        // drawable from Assets.
        if (row == 1) {
            tubeImage1.setVisible(true);
            tubeImage1.setDrawable(Assets.getInstance().drawables[index]);
        } else if (row == 2) {
            tubeImage2.setVisible(true);
            tubeImage2.setDrawable(Assets.getInstance().drawables[index]);
        } else if (row == 3) {
            tubeImage3.setVisible(true);
            tubeImage3.setDrawable(Assets.getInstance().drawables[index]);
        }
    }

    @Override
    public final void onSeatBalanceChanged(String playerName, long balance) {
        super.onSeatBalanceChanged(playerName, balance);
        // A negative balance also calls onLayout on the seat before the delta is shown.
        if (balance < 0L) {
            ((MenuScreen) seats[seatIndexOf(playerName)]).onLayout();
        }
        seats[seatIndexOf(playerName)].showDeltaValue(balance);
        layoutSeatBubble(seats[seatIndexOf(playerName)]);
    }

    @Override
    public final void showSeatCards(String playerName, int[] cards) {
        // Animates with faceUp false for any seat other than 0, and for seat 0 only when it is not
        // the local player. An empty array does nothing.
        if (seatIndexOf(playerName) != 0 && cards.length > 0) {
            animateSort(cards, seatIndexOf(playerName), false, false);
        }
        if (seatIndexOf(playerName) == 0 && !GameState.getInstance().statistics.name.equals(playerName) && cards.length > 0) {
            animateSort(cards, seatIndexOf(playerName), false, false);
        }
    }

    @Override
    public final void layoutSeats() {
        // Seat 0 sits bottom left, seat 1 right, seat 2 top and seat 3 left, all derived from
        // GameConfig width and height. seatPositions must hold at least four entries.
        seatPositions[0] = new Vector2(GameConfig.width / 14 + 100, GameConfig.height / 10 + 8);
        seatPositions[1] = new Vector2(GameConfig.width - 111, GameConfig.height / 2 - 30);
        seatPositions[2] = new Vector2(GameConfig.width / 2 + 120, GameConfig.height * 5 / 6);
        seatPositions[3] = new Vector2(111.0F, GameConfig.height / 2 - 30);
    }

    @Override
    public final void readPlayerList(Packet packet) {
        super.readPlayerList(packet);
        // Marks both buttons selected, sets locked2 and posts HideCardsRunnable; startGame undoes
        // the lock.
        resetButton.setSelected(true);
        sortAllButton.setSelected(true);
        GameState gameState = GameState.getInstance();
        if (gameState.enabled && gameState.timerLabel != null)
            gameState.timerLabel.play();
        locked2 = true;
        Gdx.app.postRunnable(new HideCardsRunnable(this));
    }

    @Override
    public final void resetTable() {
        super.resetTable();
        resetState();
        // gameOver is cleared after resetState, so the next round's buttons can show again.
        gameOver = false;
    }

    @Override
    public final void onShow() {
        // Fixes the table at four seats, copies that count to GameState.rows, and creates and adds
        // one MenuScreen per seat. This must run before any method that indexes seats.
        seatCount = 4;
        GameState.getInstance().rows = seatCount;
        layoutSeats();
        seats = new MenuScreen[seatCount];
        for (int i = 0; i < seatCount; ++i) {
            seats[i] = new MenuScreen(i, this);
            addActor(seats[i]);
        }
    }

    @Override
    public final void readActions(Packet packet) {
        super.readActions(packet);
        // Once gameOver is set, ButtonStateAction keeps both buttons hidden and SortAllButton
        // ignores presses.
        gameOver = true;
        sortAllButton.setVisible(false);
        resetButton.setVisible(false);
        sortAllButton.setSelected(true);
        resetButton.setSelected(true);
    }

    @Override
    public final void onSeatClosed(String accountName) {
        super.onSeatClosed(accountName);
        seats[seatIndexOf(accountName)].setStatus(2);
        seats[0].cardActor.setVisible(false);
    }

    @Override
    public final void onSettle(Packet packet) {
        super.onSettle(packet);
        try {
            playing = true;
            seats[0].setSeatBusy(true);
            seats[0].setX(seatPositions[0].x);
            boolean isWin = packet.input.readBoolean();
            byte cardCount = packet.input.readByte();
            byte[] bytes = new byte[cardCount];
            packet.input.read(bytes, 0, cardCount);
            int[] cards = new int[cardCount];
            for (int i = 0; i < cardCount; ++i) {
                cards[i] = bytes[i];
            }
            Gdx.app.postRunnable(new ClearCardActionsRunnable(this));
            sortAllButton.setSelected(false);
            if (isWin) {
                seats[0].setStatus(1);
                animateSort(cards, 0, false, true);
                sortAllButton.setVisible(true);
                resetButton.setVisible(false);
            } else {
                seats[0].setStatus(2);
                playMoves(cards);
                sortAllButton.setVisible(false);
                resetButton.setVisible(true);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void clearHands() {
        super.clearHands();
        sortAllButton.setVisible(false);
        resetButton.setVisible(false);
    }

    /**
     * Puts seat 0's rows back in the default layout: rows at pointsA heights, slots at pointsC x
     * positions with offsets 0, 3 and 8, and nothing selected. The rows and then the card actor
     * are raised in that order, so the card actor ends on top.
     */
    final void layoutTubes() {
        seats[0].hands[0].relayout();
        seats[0].hands[1].relayout();
        seats[0].hands[2].relayout();
        seats[0].hands[0].setY(seats[0].pointsA[0].y);
        seats[0].hands[1].setY(seats[0].pointsA[1].y);
        seats[0].hands[2].setY(seats[0].pointsA[2].y);
        for (int i = 0; i < 3; ++i) {
            seats[0].hands[0].getSlot(i).setX(seats[0].pointsC[i].x);
        }
        for (int i = 0; i < 5; ++i) {
            seats[0].hands[1].getSlot(i).setX(seats[0].pointsC[i + 3].x);
        }
        for (int i = 0; i < 5; ++i) {
            seats[0].hands[2].getSlot(i).setX(seats[0].pointsC[i + 8].x);
        }
        seats[0].hands[0].setAllSelected(false);
        seats[0].hands[1].setAllSelected(false);
        seats[0].hands[2].setAllSelected(false);
        seats[0].hands[0].toFront();
        seats[0].hands[1].toFront();
        seats[0].hands[2].toFront();
        seats[0].cardActor.toFront();
    }
}
