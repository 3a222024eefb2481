package auto.atm.pot;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static auto.atm.HeadlessGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.cards.table.CardTable;
import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.chat.bubble.TableScreen;
import auto.atm.component.InputEvent;
import auto.atm.game.selection.CardDragListener;
import auto.atm.ui.CardActor;
import auto.atm.ui.LabeledButton;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Tables;

/** The pot games at table 1 (bet 100) of the stand-in, bought in with 1,000, with the stand-in "Minh", who raises once with a pair, else checks or calls. */
class PotGamesTest {
    HeadlessGame run;
    String me;

    @BeforeEach
    void logIn() throws Exception {
        run = new HeadlessGame();
        me = "pot" + System.nanoTime() % 10000;
        assertTrue(run.logIn(me, "secret1", 100000));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    /** Buys in at table 1 of the game at that place of the lobby grid; the round starts after 5 seconds. */
    TableScreen join(int tile, long seed) throws Exception {
        Tables.DECK.setSeed(seed);
        run.joinTable(tile, 0);
        assertTrue(run.await(() -> !find(run.game.ui.withdrawPopup, "ConfirmWithdrawButton").isEmpty() && run.game.ui.withdrawPopup.isVisible()));
        post(() -> ((LabeledButton) find(run.game.ui.withdrawPopup, "ConfirmWithdrawButton").get(0)).activate());
        assertTrue(run.await(() -> run.game.ui.gameScreen instanceof TableScreen && table().seats[0].lastChange == 1000 && table().seats[1].getName().equals("Minh")));
        return table();
    }

    TableScreen table() {
        return (TableScreen) run.game.ui.gameScreen;
    }

    LabeledButton button(String className) {
        return (LabeledButton) find(table().getRoot(), className).get(0);
    }

    /** The button is shown and can be pressed. */
    boolean on(String className) {
        return button(className).isVisible() && button(className).getColor().a == 1f;
    }

    @Test
    void xiToOpensTheChosenCardThenChecksRaisesAndFolds() throws Exception {
        ChooseOpenTable table = (ChooseOpenTable) join(5, 5);
        assertTrue(run.await(() -> table.choosing && table.seats[0].hand.selectedValues.size() == 2));
        int open = table.seats[0].hand.getSlot(0).cardIndex;
        post(() -> click(table.seats[0].hand.getSlot(0)));
        // the chosen card goes open second; Minh's open card shows; the player bets first: check, not call
        assertTrue(run.await(() -> table.seats[0].hand.getSlot(1).cardIndex == open && table.seats[1].hand.getSlot(1).cardIndex != 52
                && on("ExitLobbyButton") && !on("FontButton")));
        assertEquals("200", table.infoPanel.label.getText().toString());
        post(() -> button("ExitLobbyButton").activate());
        // Minh checks too: a third card each, the player bets first again
        assertTrue(run.await(() -> table.seats[0].hand.selectedValues.size() == 3 && table.seats[1].hand.selectedValues.size() == 3 && on("TimerTickButton")));
        post(() -> button("TimerTickButton").activate());
        assertTrue(run.await(() -> !find(table.getRoot(), "SendRequestTask").isEmpty()));
        post(() -> button("SendRequestTask").activate());
        // the least raise is twice the bet; Minh calls it: a fourth card each, the pot 100 + 100 + 200 + 200
        assertTrue(run.await(() -> table.seats[0].chipPile.value == 300 && table.seats[1].chipPile.value == 300
                && table.seats[0].hand.selectedValues.size() == 4 && on("FoldButton") && table.infoPanel.label.getText().toString().equals("600")));
        post(() -> button("FoldButton").activate());
        // Minh takes the pot; the seat keeps 700 of the 1,000 bought in
        assertTrue(run.await(() -> !table.playing && table.seats[0].lastChange == 700));
    }

    @Test
    void liengSqueezesTheCardsOpenShowsTheHandsNameAndAfterTwoChecksTheCardsDecide() throws Exception {
        CardTable table = (CardTable) join(4, 5);
        // the cards come face down; dragging each of the three far enough asks for them (-86)
        assertTrue(run.await(() -> table.seats[0].hand.selectedValues.size() == 3 && table.seats[0].hand.selectedValues.stream().allMatch(c -> c == 52)));
        post(() -> {
            for (int i = 0; i < 3; i++) {
                CardActor card = table.seats[0].hand.getSlot(i);
                CardDragListener drag = (CardDragListener) card.getListeners().select(l -> l instanceof CardDragListener).iterator().next();
                InputEvent event = new InputEvent();
                event.setListenerActor(card);
                drag.touchDown(event, 0, 0, 0, 0);
                event.setStageY(CardActor.getSmallCardHeight());
                drag.touchDragged(event, 0, 0, 0);
                drag.touchUp(event, 0, 0, 0, 0);
            }
        });
        assertTrue(run.await(() -> table.seats[0].hand.selectedValues.stream().noneMatch(c -> c == 52) && table.seats[0].hand.getSlot(2).isVisible() && on("ExitLobbyButton")));
        int[] mine = table.seats[0].hand.getValues();
        assertTrue(run.await(() -> table.seats[0].statusLabel.getText().toString().equals(CardTable.evaluateHand(mine.clone()))));
        post(() -> button("ExitLobbyButton").activate());
        // Minh checks: the showdown shows his cards and his hand's name; the pot of 200 goes to the better hand
        assertTrue(run.await(() -> !table.playing && table.seats[1].hand.selectedValues.stream().noneMatch(c -> c == 52)
                && table.seats[1].statusLabel.getText().toString().equals(CardTable.evaluateHand(table.seats[1].hand.getValues()))
                && table.seats[0].lastChange != 1000));
        assertEquals(Math.abs(table.seats[0].lastChange - 1000), 100);
    }

    /** Before the cards are squeezed open the round is on: leaving only registers until it ends. */
    @Test
    void leavingDuringARoundOnlyRegisters() throws Exception {
        CardTable table = (CardTable) join(4, 5);
        assertTrue(run.await(() -> table.playing && table.seats[0].hand.selectedValues.size() == 3));
        post(() -> table.backButton.activate());
        assertTrue(run.await(() -> run.game.ui.banner.isVisible() && texts(run.game.ui.banner).contains("Bạn đã đăng ký rời bàn")));
        assertEquals(table, run.game.ui.gameScreen);
    }

    @Test
    void pokerRaiseIsCalledAndThePotGoesToTheBetterHand() throws Exception {
        TableScreen table = join(6, 7);
        assertTrue(run.await(() -> table.seats[0].hand.selectedValues.size() == 2 && on("TimerTickButton")));
        post(() -> button("TimerTickButton").activate());
        assertTrue(run.await(() -> !find(table.getRoot(), "SendRequestTask").isEmpty()));
        post(() -> button("SendRequestTask").activate());
        assertTrue(run.await(() -> !table.playing && table.seats[1].hand.selectedValues.stream().noneMatch(c -> c == 52) && table.seats[0].lastChange != 1000));
        assertEquals(Math.abs(table.seats[0].lastChange - 1000), 300);
    }

    @Test
    void aCallPutsWhatTheRaiseAsksInThePot() throws Exception {
        TableScreen table = join(6, 34);
        // the player checks; Minh holds a pair and raises the least raise, twice the bet: the player faces 200
        assertTrue(run.await(() -> on("ExitLobbyButton")));
        post(() -> button("ExitLobbyButton").activate());
        assertTrue(run.await(() -> table.seats[1].chipPile.value == 300 && on("FontButton")));
        // the amount also shows when the timer is updated alone, as on another seat's turn
        post(() -> { button("FontButton").label.setText(""); table.updateRoundTimer(); });
        assertTrue(run.await(() -> button("FontButton").label.getText().toString().equals("THEO 200")));
        post(() -> button("FontButton").activate());
        assertTrue(run.await(() -> !table.playing && table.seats[0].lastChange != 1000));
        assertEquals(Math.abs(table.seats[0].lastChange - 1000), 300);
    }

    /** The pots at the showdown: the one who went all in with less shares only the pot up to what they put in. */
    @Test
    void aShortAllInMakesASidePot() throws Exception {
        TableScreen table = join(6, 7);
        post(() -> {
            table.seats[0].chipPile.value = 300;
            table.seats[1].chipPile.value = 100;
            table.seats[0].setSeatBusy(true);
            table.seats[1].setSeatBusy(true);
            table.refreshSeats();
        });
        assertTrue(run.await(() -> table.seats2[0].total == 200 && table.seats2[1].total == 200));
        assertTrue(table.seats2[0].hasDebt("Minh") && table.seats2[0].hasDebt(me) && !table.seats2[1].hasDebt("Minh"));
    }

    /** A seat left with more in front of it than anyone still in: what is above the others' stakes makes a pot of its own. */
    @Test
    void aLeaversLargerStakeMakesAPotOfItsOwn() throws Exception {
        TableScreen table = join(6, 7);
        post(() -> {
            table.seats[0].chipPile.value = 100;
            table.seats[1].chipPile.value = 300;
            table.seats[0].setSeatBusy(true);
            table.seats[1].setSeatBusy(false);
            table.refreshSeats();
        });
        assertTrue(run.await(() -> table.seats2[0].total == 200 && table.seats2[1].total == 200));
        assertTrue(table.seats2[1].hasDebt("Minh") && !table.seats2[1].hasDebt(me));
    }
}
