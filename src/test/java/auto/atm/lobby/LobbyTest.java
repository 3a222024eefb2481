/*
 * Drives the lobby through a headless client that logs in afresh before each test and is closed
 * after it. Each test first picks a game from the grid with pick, which waits until the table list
 * is active with five rows, and then acts on that list. Actions are queued with post and results
 * are polled with run.await, so no assertion reads the scene before the client has caught up.
 * GameState is reached through getInstance, so changes to its fields carry over into later tests.
 */
package auto.atm.lobby;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static auto.atm.HeadlessGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The lobby jobs after log in: pick a game, see its tables, filter and refresh, join a table. */
class LobbyTest {
    /** Grid positions of the games in hud.HomeScreen. */
    static final int PHOM = 8, POKER = 6;
    /**
     * The client of the current test, built in logIn and closed in close.
     */
    HeadlessGame run;

    @BeforeEach
    void logIn() throws Exception {
        run = new HeadlessGame();
        // The clock remainder varies the account name between runs. The last argument is the
        // starting gold that the lobby bar and the table list are checked against.
        assertTrue(run.logIn("lobby" + System.nanoTime() % 100000, "secret1", 100000));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    List<Actor> rows() {
        // Rows are found by class name, so their count is the number of tables shown after any
        // filter.
        return find(run.game.ui.tableListScreen.getRoot(), "TableSlot");
    }

    /** Picks the game at the grid position and waits for its table list. */
    void pick(int position) throws Exception {
        // The position indexes the lobby's SendCommandAction buttons in tree order, which is how
        // PHOM and POKER select their games.
        post(() -> ((LabeledButton) find(run.game.ui.lobbyScreen.getRoot(), "SendCommandAction").get(position)).activate());
        // Waiting for both the screen switch and five rows keeps a test from acting on a list that
        // has not arrived yet.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.tableListScreen && rows().size() == 5));
    }

    @Test
    void pickAGameOpensItsTableListAndBackReturnsToTheGrid() throws Exception {
        String bar = texts(run.game.ui.lobbyScreen.getRoot());
        // The lobby bar must show the account id and the starting gold, formatted as a count.
        assertTrue(bar.contains("ID: " + GameState.getInstance().statistics.id) && bar.contains(GameState.formatCount(100000)));
        pick(PHOM);
        assertEquals("Phỏm", run.game.ui.tableListScreen.gameNameLabel.getText().toString());
        LabeledButton back = (LabeledButton) find(run.game.ui.tableListScreen.getRoot(), "CloseButton").get(0);
        // nothing lies over the back arrow: a touch on its upper part reaches it
        assertTrue(run.await(() -> {
            // Probes a point 5 units below the arrow's top edge at its horizontal centre; the true
            // argument limits the hit to touchable actors, so anything drawn over that point would
            // be returned instead of the arrow.
            Actor hit = run.game.ui.tableListScreen.hit(back.getX() + back.getWidth() / 2, back.getTop() - 5, true);
            return hit != null && hit.isDescendantOf(back);
        }));
        post(back::activate);
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.lobbyScreen));
    }

    @Test
    void tableListShowsNumberBetMinimumPlayersAndLock() throws Exception {
        pick(PHOM);
        // Row 1 is table 2. Its text starts with the table name, then bet 500 and minimum 5000 in
        // full format, with the parts separated by bars.
        assertTrue(texts(rows().get(1)).startsWith("Bàn 2|" + GameState.formatFull(500) + "|" + GameState.formatFull(5000) + "|"));
        // the locked table (4) has the lock icon that the open one beside it (3) lacks
        assertEquals(1, ((Group) rows().get(3)).getChildren().size - ((Group) rows().get(2)).getChildren().size);
        // The player's gold stays visible on the list screen as well.
        assertTrue(texts(run.game.ui.tableListScreen.getRoot()).contains(GameState.formatCount(100000)));
    }

    @Test
    void filterByBetAndRefreshRebuildTheListFromTheReply() throws Exception {
        pick(PHOM);
        // Clicks the first bet option whose text starts with the formatted 500.
        post(() -> click(find(run.game.ui.tableListScreen.getRoot(), "MucOption").stream()
                .filter(option -> texts(option).startsWith(GameState.formatFull(500))).findFirst().get()));
        // Only table 2 bets 500, so a single row is expected, and the loading popup must be gone
        // so the rows come from the reply.
        assertTrue(run.await(() -> rows().size() == 1 && texts(rows().get(0)).startsWith("Bàn 2|")
                && run.game.ui.loadingPopup.getStage() == null));
        // Option 0 lifts the bet filter and all five rows return.
        post(() -> click(find(run.game.ui.tableListScreen.getRoot(), "MucOption").get(0)));
        assertTrue(run.await(() -> rows().size() == 5));
        // The visibility toggle drops table 3, leaving four rows.
        post(() -> ((LabeledButton) find(run.game.ui.tableListScreen.getRoot(), "ToggleVisibilityButton").get(0)).activate());
        assertTrue(run.await(() -> rows().size() == 4 && rows().stream().noneMatch(row -> texts(row).startsWith("Bàn 3|"))));
        post(() -> ((LabeledButton) find(run.game.ui.tableListScreen.getRoot(), "ConfirmButton").get(0)).activate());
        // Waiting first for the loading popup to appear and then for it to close proves a refresh
        // round trip took place. The row count after it shows that the toggle still applies to the
        // rebuilt list.
        assertTrue(run.await(() -> run.game.ui.loadingPopup.getStage() != null));
        assertTrue(run.await(() -> run.game.ui.loadingPopup.getStage() == null && rows().size() == 4));
    }

    @Test
    void joinATableOpensItsScreenWithThePlayerSeated() throws Exception {
        pick(PHOM);
        // Row 1 is table 2.
        post(() -> click(rows().get(1)));
        // The join must open the Phỏm table screen and set the shared speed to 2.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.phomTable
                && GameState.getInstance().speed == 2));
        // Seat 0 holds the player's own name, and another seat holds the player the server already
        // seats at that table.
        assertTrue(run.await(() -> run.game.ui.phomTable.seats[0].getName().equals(GameState.getInstance().statistics.name)
                && java.util.Arrays.stream(run.game.ui.phomTable.seats).anyMatch(seat -> seat.getName().equals("Lan"))));
    }

    @Test
    void withTooLittleGoldThePromptOffersTopUp() throws Exception {
        pick(PHOM);
        GameState.getInstance().maxCount = 0; // the server's switch that turns top-up on
        try {
            // Row 4 is table 5, whose entry needs 500000 gold, more than the 100000 this account
            // holds, so a prompt appears instead of a join.
            post(() -> click(rows().get(4)));
            assertTrue(run.await(() -> run.game.ui.confirmPopup.getStage() != null
                    && texts(run.game.ui.confirmPopup).contains("Bạn cần ít nhất " + GameState.formatCount(500000) + "Gold")));
            // ConfirmLogoutButton serves as the confirm popup's accept button; accepting here
            // opens the payment popup.
            post(() -> ((LabeledButton) find(run.game.ui.confirmPopup, "ConfirmLogoutButton").get(0)).activate());
            assertTrue(run.await(() -> run.game.ui.paymentPopup.getStage() != null));
        } finally {
            // Puts back the value the other tests expect, because the GameState instance outlives
            // this test.
            GameState.getInstance().maxCount = 10;
        }
    }

    @Test
    void buyInGamesAskTheAmountThenSeatThePlayer() throws Exception {
        pick(POKER);
        // Poker asks for a buy-in first: a click on row 0 opens the withdraw popup, and confirming
        // its default amount seats the player.
        post(() -> click(rows().get(0)));
        assertTrue(run.await(() -> run.game.ui.withdrawPopup.getStage() != null));
        post(() -> ((LabeledButton) find(run.game.ui.withdrawPopup, "ConfirmWithdrawButton").get(0)).activate());
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.pokerTable
                && run.game.ui.pokerTable.seats[0].getName().equals(GameState.getInstance().statistics.name)));
    }

    @Test
    void aFullTableRefusesTheJoin() throws Exception {
        pick(PHOM);
        // Row 2 is table 3, which is full: a message box refuses the join and the list stays the
        // active screen.
        post(() -> click(rows().get(2)));
        assertTrue(run.await(() -> run.game.ui.messageBox.getStage() != null && texts(run.game.ui.messageBox).contains("Bàn đã đủ người!")));
        assertEquals(run.game.ui.tableListScreen, run.game.ui.activeScreen);
    }
}
