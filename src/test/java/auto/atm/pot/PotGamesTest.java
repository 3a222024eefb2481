package auto.atm.pot;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.cards.table.CardTable;
import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.chat.bubble.TableScreen;
import auto.atm.hud.LobbyContext;
import auto.atm.ui.LabeledButton;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Tables;

/** The pot games at table 1 (bet 100) of the stand-in, bought in with 1,000, with the stand-in "Minh", who checks or calls. */
class PotGamesTest {
    HeadlessGame run;
    String me;

    @BeforeEach
    void logIn() throws Exception {
        LobbyContext.filterOn = false;
        LobbyContext.selectedMuc = 0L;
        auto.atm.model.GameState.setMusicEnabled(false);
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
        post(() -> ((LabeledButton) find(run.game.ui.gameTableScreen.getRoot(), "SendCommandAction").get(tile)).activate());
        assertTrue(run.await(() -> find(run.game.ui.gameSelectScreen.getRoot(), "TableSlot").size() == 5));
        post(() -> click(find(run.game.ui.gameSelectScreen.getRoot(), "TableSlot").get(0)));
        assertTrue(run.await(() -> !find(run.game.ui.messagePanel, "ConfirmWithdrawButton").isEmpty() && run.game.ui.messagePanel.isVisible()));
        post(() -> ((LabeledButton) find(run.game.ui.messagePanel, "ConfirmWithdrawButton").get(0)).activate());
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
        ChooseOpenTable table = (ChooseOpenTable) join(5, 3);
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
}
