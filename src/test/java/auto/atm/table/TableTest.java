/*
 * Runs table actions on Phỏm tables through HeadlessGame. Each test logs in under a fresh name,
 * opens the table list with the ninth SendCommandAction button of the lobby and waits for its five
 * rows. join clicks a row and waits for the named player in the given seat: row 0 has Minh in seat
 * 1 with the player as owner, and row 1 has Lan in seat 3. Actions go through post, and outcomes
 * are checked with run.await on visible labels, popups, the banner or GameState. shownBet reads
 * the table's private goldText, and takeBet drives the bet popup until both GameState and that
 * text carry the new bet.
 */
package auto.atm.table;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static auto.atm.HeadlessGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.chat.bubble.GameTable;
import auto.atm.chat.bubble.TableWaitingView;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Tables;

/** The jobs at a game table, on a Phỏm table of the stand-in: table 1 (the player owns it, a stand-in "Minh" keeps company) or table 2 ("Lan" owns it). */
class TableTest {
    HeadlessGame run;
    String me;

    @BeforeEach
    void logIn() throws Exception {
        run = new HeadlessGame();
        // The nanoTime suffix makes it likely that each test logs in as a new player.
        me = "tb" + System.nanoTime() % 10000;
        assertTrue(run.logIn(me, "secret1", 100000));
        // get(8) is the ninth SendCommandAction in the lobby; the wait for five rows shows the
        // table list has loaded.
        post(() -> ((LabeledButton) find(run.game.ui.lobbyScreen.getRoot(), "SendCommandAction").get(8)).activate());
        assertTrue(run.await(() -> rows().size() == 5));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    List<Actor> rows() {
        return find(run.game.ui.tableListScreen.getRoot(), "TableSlot");
    }

    /** Joins the table in the row and waits for the other player's seat. */
    void join(int row, int seat, String other) throws Exception {
        post(() -> click(rows().get(row)));
        // The wait needs both the Phỏm screen and the other player in the expected seat, because
        // the join completes later.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.phomTable && table().seats[seat].getName().equals(other)));
    }

    GameTable table() {
        return run.game.ui.gameScreen;
    }

    boolean banner(String text) {
        // A banner that is hidden does not match, even if it still holds the text.
        return run.game.ui.banner.isVisible() && texts(run.game.ui.banner).contains(text);
    }

    @Test
    void theSeatsShowNameGoldAndTheOwner() throws Exception {
        join(1, 3, "Lan");
        PlayerSeat lan = table().seats[3];
        // Lan's seat shows 100000. The player's seat shows 110000, the 100000 logged in with plus
        // the log-in gift.
        assertTrue(run.await(() -> lan.nameLabel.getText().toString().equals("Lan") && lan.nameLabel.isVisible()
                && lan.moneyLabel.getText().toString().equals(GameState.formatCount(100000)) && lan.hideImage.isVisible()
                && table().seats[0].moneyLabel.getText().toString().equals(GameState.formatCount(110000)) // with the log-in gift
                && table().seats[0].nameLabel.getText().toString().startsWith(me.substring(0, 5))));
        // Only Lan, the owner, shows hideImage. The player gets readyButton but not the owner-only
        // ShowRankAction bet button.
        assertTrue(!table().seats[0].hideImage.isVisible() && table().readyButton.isVisible() && !find(table().getRoot(), "ShowRankAction").get(0).isVisible());
    }

    @Test
    void readyMarksTheSeatForEveryone() throws Exception {
        join(1, 3, "Lan");
        post(() -> table().readyButton.activate());
        // Ready hides the button and shows readyImage on the player's own seat.
        assertTrue(run.await(() -> table().seats[0].readyImage.isVisible() && !table().readyButton.isVisible()));
    }

    @Test
    void leaveReturnsToTheTableList() throws Exception {
        join(1, 3, "Lan");
        post(() -> table().backButton.activate());
        // A popup counts as open when it has a stage.
        assertTrue(run.await(() -> run.game.ui.confirmPopup.getStage() != null));
        post(() -> ((LabeledButton) find(run.game.ui.confirmPopup, "ConfirmLogoutButton").get(0)).activate());
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.tableListScreen && rows().size() == 5));
    }

    @Test
    void theOwnerStartsARoundAndItsResultShowsTheGold() throws Exception {
        join(0, 1, "Minh");
        post(() -> ((TableWaitingView) table()).startButton.activate());
        // Starting marks Minh's seat busy and hides startButton while the round plays.
        assertTrue(run.await(() -> table().playing && table().seats[1].isSeatBusy() && !((TableWaitingView) table()).startButton.isVisible()));
        // Tables.settle ends the round from outside, producing the two events awaited below.
        Tables.settle(me);
        assertTrue(run.await(() -> !table().playing && GameState.getInstance().events.size() == 2));
        long gold = GameState.getInstance().statistics.gold;
        // The bet is 100, so the round can only move the gold by 100 either way.
        assertTrue(gold == 110000 + 100 || gold == 110000 - 100); // the seat's gold with the log-in gift, won or lost the bet
        assertTrue(run.await(() -> table().seats[0].moneyLabel.getText().toString().equals(GameState.formatCount(gold))));
    }

    @Test
    void leavingDuringARoundOnlyRegistersUntilItEnds() throws Exception {
        join(0, 1, "Minh");
        post(() -> ((TableWaitingView) table()).startButton.activate());
        assertTrue(run.await(() -> table().playing));
        post(() -> table().backButton.activate());
        assertTrue(run.await(() -> banner("Bạn đã đăng ký rời bàn")));
        // During the round the screen stays on the table; the leave only takes effect after
        // settle.
        assertEquals(run.game.ui.phomTable, run.game.ui.activeScreen);
        Tables.settle(me);
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.tableListScreen));
    }

    /** What the table shows of its bet. */
    String shownBet() {
        try {
            // The field is private with no getter, so it is read by reflection.
            java.lang.reflect.Field text = GameTable.class.getDeclaredField("goldText");
            text.setAccessible(true);
            return (String) text.get(table());
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an AssertionError, so the test fails instead of carrying on.
            throw new AssertionError(e);
        }
    }

    /** Takes the amount in the bet window open at the slider's value and waits for the table to show it. */
    void takeBet(float value, long bet) throws Exception {
        assertTrue(run.await(() -> run.game.ui.betPopup.getStage() != null));
        post(() -> {
            // The last Slider found in the popup sets the amount.
            List<Actor> sliders = find(run.game.ui.betPopup, "Slider");
            ((auto.atm.component.Slider) sliders.get(sliders.size() - 1)).setValue(value);
            ((LabeledButton) find(run.game.ui.betPopup, "BetOkButton").get(0)).activate();
        });
        // GameState.startMillis holds the table's bet here, and the wait needs it and the shown
        // text to agree.
        assertTrue(run.await(() -> GameState.getInstance().startMillis == bet && shownBet().contains(GameState.formatCount(bet))));
    }

    @Test
    void theOwnersBetButtonSetsTheTablesBetForTheTableAndItsList() throws Exception {
        join(0, 1, "Minh");
        LabeledButton bet = (LabeledButton) find(table().getRoot(), "ShowRankAction").get(0);
        assertTrue(run.await(() -> bet.isVisible() && shownBet().contains(GameState.formatCount(100))));
        post(bet::activate);
        // A slider value of 30000 picks 2000.
        takeBet(30000, 2000); // the third of the nine amounts the window offers (those over 100)
        post(() -> table().backButton.activate());
        post(() -> ((LabeledButton) find(run.game.ui.confirmPopup, "ConfirmLogoutButton").get(0)).activate());
        // The table list row for table 1 must begin with its new bet, so the list follows the
        // table.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.tableListScreen && rows().size() == 5
                && texts(rows().get(0)).startsWith("Bàn 1|" + GameState.formatFull(2000) + "|")));
        // the other tests play at table 1 on its first bet: it is set back, the window opened with no limit offers 100 first
        join(0, 1, "Minh");
        // setAmount(0) opens the window with no limit, so slider 0 offers 100 and puts the bet
        // back for the other tests.
        post(() -> run.game.ui.betPopup.setAmount(0));
        takeBet(0, 100);
    }

    @Test
    void theOwnerLocksTheTable() throws Exception {
        join(0, 1, "Minh");
        // The same button locks and then unlocks, and each press shows its own banner.
        post(() -> table().transparentButton.activate());
        assertTrue(run.await(() -> banner("Bàn đã khóa.")));
        post(() -> table().transparentButton.activate());
        assertTrue(run.await(() -> banner("Bàn đã mở khóa.")));
    }

    @Test
    void theSeatMenuShowsInfoKicksAndInvites() throws Exception {
        join(0, 1, "Minh");
        PlayerSeat minh = table().seats[1];
        // Clicking Minh's frame opens his seat menu with kick and info.
        post(() -> click(minh.frame));
        assertTrue(run.await(() -> minh.kickButton.isVisible() && minh.infoButton.isVisible()));
        post(() -> minh.infoButton.activate());
        // The profile popup must name Minh and match HeadlessGame.STATS.
        assertTrue(run.await(() -> run.game.ui.profilePopup.getStage() != null && texts(run.game.ui.profilePopup).contains("Minh|")
                && texts(run.game.ui.profilePopup).matches(HeadlessGame.STATS)));
        post(() -> minh.kickButton.activate());
        // After the kick, seat 1 is empty and offers inviteButton in its place.
        assertTrue(run.await(() -> minh.getName().isEmpty() && minh.inviteButton.isVisible()));
        post(() -> minh.inviteButton.activate());
        assertTrue(run.await(() -> run.game.ui.invitePopup.getStage() != null));
        // alone at the table the owner's start is refused, and the refusal is shown
        post(() -> ((TableWaitingView) table()).startButton.activate());
        // With Minh gone the player is alone, so the refusal message must show.
        assertTrue(run.await(() -> run.game.ui.messageBox.getStage() != null && texts(run.game.ui.messageBox).contains("Chưa đủ người")));
    }

    @Test
    void aChatLineShowsInTheSendersBubble() throws Exception {
        join(1, 3, "Lan");
        post(() -> table().chatButton.activate());
        assertTrue(run.await(() -> run.game.ui.chatPanel.getStage() != null));
        post(() -> {
            ((auto.atm.ui.TextField) find(run.game.ui.chatPanel, "TextField").get(0)).setText("xin chao");
            click(find(run.game.ui.chatPanel, "SendButton").get(0));
        });
        // The sent line appears in the player's own seat badge.
        assertTrue(run.await(() -> table().seats[0].chipBadge.isVisible() && table().seats[0].chipBadge.message.getText().toString().equals("xin chao")));
        post(() -> ((LabeledButton) find(run.game.ui.chatPanel, "OptionItem").get(2)).activate());
        // The third OptionItem leaves the badge shown with an empty message.
        assertTrue(run.await(() -> table().seats[0].chipBadge.badge.isVisible() && table().seats[0].chipBadge.message.getText().length() == 0));
    }
}
