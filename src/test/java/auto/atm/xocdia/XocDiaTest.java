/*
 * Drives a Xóc Đĩa table in the headless game: before each test a fresh account logs in, joins
 * through run.joinTable(0, 1) and waits until that table is the game screen with the player in
 * seat 0. Actions are posted to the game thread and checked by polling with run.await. The betting
 * window is detected from the table's joined texts containing "Đặt cược|", and stakes are read
 * from the label texts of panels flattened in order. The tests cover a full round, chip values,
 * even/odd and combo bets, doubling, rebetting, cancelling, the dealer role and leaving.
 */
package auto.atm.xocdia;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static auto.atm.HeadlessGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.bet.EvenOddTable;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Xóc Đĩa jobs on table 2 of the stand-in ("Lan" sits there, the house deals). */
class XocDiaTest {
    HeadlessGame run;
    String me;

    @BeforeEach
    void join() throws Exception {
        run = new HeadlessGame();
        // The nanoTime suffix, taken modulo 10000, makes a collision with an earlier account's
        // name unlikely.
        me = "xd" + System.nanoTime() % 10000;
        assertTrue(run.logIn(me, "secret1", 100000));
        run.joinTable(0, 1);
        // Joining is done only when xocDiaTable is the game screen and seat 0 bears the player's
        // name.
        assertTrue(run.await(() -> run.game.ui.gameScreen == table() && table().seats[0].getName().equals(me)));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    EvenOddTable table() {
        return run.game.ui.xocDiaTable;
    }

    /** Clicks the first actor of the class on the table, as the stage would. */
    void press(String className) {
        // Both the lookup and the action run on the game thread. A LabeledButton is activated and
        // any other actor is clicked, and get(0) fails when no actor of the class exists.
        post(() -> {
            Actor actor = find(table().getRoot(), className).get(0);
            if (actor instanceof LabeledButton) {
                ((LabeledButton) actor).activate();
            } else {
                click(actor);
            }
        });
    }

    /** Waits for the betting window to open. */
    void awaitWindow() throws Exception {
        // The marker must first vanish and then reappear, so this returns at the start of a fresh
        // window rather than partway through one already open.
        assertTrue(run.await(() -> !texts(table().getRoot()).contains("Đặt cược|")));
        assertTrue(run.await(() -> texts(table().getRoot()).contains("Đặt cược|")));
    }

    /** The player's own stake on even, as the left panel shows it. */
    String myEven() {
        // Entry 1 of the left panel's flattened labels holds the player's own even stake.
        return labels(table().leftPanel).get(1);
    }

    static List<String> labels(Group group) {
        List<String> texts = new ArrayList<>();
        // Label texts are gathered in child order, descending into groups, and any other actor
        // adds nothing.
        group.getChildren().forEach(a -> texts.addAll(a instanceof Label ? List.of(((Label) a).getText().toString()) : a instanceof Group ? labels((Group) a) : List.of()));
        return texts;
    }

    @Test
    void aRoundRunsAndShowsTheResultAndTheHistory() throws Exception {
        awaitWindow();
        List<String> history = labels((Group) find(table().getRoot(), "BetHistoryPanel").get(0));
        // History entries 0 and 2 are summed as the number of rounds shown.
        int rounds = Integer.parseInt(history.get(0)) + Integer.parseInt(history.get(2));
        assertTrue(run.await(() -> texts(table().getRoot()).contains("Nhà Cái Ngừng Nhận Cược|")));
        // the bowl opens: Lan's seat wins or loses her bet, and the history counts one round more (at most 32)
        assertTrue(run.await(() -> table().seats[table().seatIndexOf("Lan")].winEffect.isVisible() || table().seats[table().seatIndexOf("Lan")].loseEffect.isVisible()));
        List<String> after = labels((Group) find(table().getRoot(), "BetHistoryPanel").get(0));
        // The count is capped at 32, so 32 rounds before still show 32 after.
        assertEquals(Math.min(rounds + 1, 32), Integer.parseInt(after.get(0)) + Integer.parseInt(after.get(2)));
    }

    @Test
    void aChipValueThenBetsOnEvenAndOdd() throws Exception {
        // Choosing optionTwo before the window opens makes each later panel click stake 2.5K
        // instead of 500.
        post(() -> click(table().chooser.optionTwo));
        awaitWindow();
        post(() -> click(table().leftPanel));
        post(() -> click(table().rightPanel));
        assertTrue(run.await(() -> myEven().equals("2.5K") && labels(table().rightPanel).get(1).equals("2.5K")));
    }

    @Test
    void aBetOutsideTheWindowIsRefused() throws Exception {
        // The click comes straight after joining, with no wait for the window, and the refusal
        // banner is expected.
        post(() -> click(table().leftPanel));
        assertTrue(run.await(() -> run.game.ui.banner.isVisible() && texts(run.game.ui.banner).contains("Chưa đến thời gian đặt cược !")));
    }

    @Test
    void betsOnTheFourCombos() throws Exception {
        awaitWindow();
        post(() -> {
            // All four chip-row clicks run in one runnable, and each stakes 500.
            click(table().chipRow.chipOne);
            click(table().chipRow.chipTwo);
            click(table().chipRow.chipThree);
            click(table().chipRow.chipFour);
        });
        assertTrue(run.await(() -> labels(table().chipRow).stream().filter("500"::equals).count() == 8)); // the table's and my stake on each
    }

    @Test
    void doubleMyBets() throws Exception {
        awaitWindow();
        post(() -> click(table().leftPanel));
        assertTrue(run.await(() -> myEven().equals("500")));
        // This press is expected to double the even stake from 500 to 1K.
        press("SendLeaveRequestAction");
        assertTrue(run.await(() -> myEven().equals("1K")));
    }

    @Test
    void reBetLastRound() throws Exception {
        awaitWindow();
        post(() -> click(table().leftPanel));
        assertTrue(run.await(() -> myEven().equals("500")));
        // The second wait moves to the next round's window, where SendRequestAAction is expected
        // to restore the previous round's 500.
        awaitWindow();
        press("SendRequestAAction");
        assertTrue(run.await(() -> myEven().equals("500")));
    }

    @Test
    void cancelMyBets() throws Exception {
        awaitWindow();
        post(() -> click(table().leftPanel));
        assertTrue(run.await(() -> myEven().equals("500")));
        // This press is expected to bring the even stake back to "0".
        press("SendRequestBAction");
        assertTrue(run.await(() -> myEven().equals("0")));
    }

    @Test
    void theDealerCancelsASideAndQuits() throws Exception {
        // the last of the four bottom buttons still lies inside the window
        assertTrue(find(table().getRoot(), "SendRequestCAction").get(0).getRight() <= auto.atm.GameConfig.width);
        // The first press makes the player selectedPlayer, and the second press, after the toast,
        // empties it again.
        press("SendRequestCAction");
        assertTrue(run.await(() -> table().selectedPlayer.equals(me)));
        awaitWindow();
        press("ShowBetTwoButton");
        assertTrue(run.await(() -> texts(run.game.ui.toast).contains("Nhà cái hủy của chẵn")));
        press("SendRequestCAction");
        assertTrue(run.await(() -> table().selectedPlayer.isEmpty()));
    }

    @Test
    void leaveReturnsToTheTableList() throws Exception {
        // Key code 4 is libGDX's Keys.BACK, which here brings up the confirm popup.
        post(() -> table().keyDown(4));
        assertTrue(run.await(() -> run.game.ui.confirmPopup.getStage() != null));
        post(() -> ((LabeledButton) find(run.game.ui.confirmPopup, "ConfirmLogoutButton").get(0)).activate());
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.tableListScreen));
    }
}
