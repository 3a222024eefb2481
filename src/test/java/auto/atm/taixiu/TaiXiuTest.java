/*
 * Drives the Tài Xỉu bet board in a headless game: before each test a fresh account logs in, the
 * board is opened from its launcher icon, and setup waits until the board is usable. UI actions
 * are posted to the game thread with Gdx.app.postRunnable, while the test thread polls with
 * run.await, so every check after a post must be a wait rather than an immediate read. Helpers
 * find actors by simple class name depth-first, read label text and read declared fields by
 * reflection. The tests cover building an amount, staking both sides through a whole session,
 * refusal while the dice roll, a past session's detail, closing the board and opening the guide.
 */
package auto.atm.taixiu;

import static auto.atm.HeadlessGame.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.taixiu.ui.BetScreen;
import auto.atm.taixiu.ui.HistoryBar;
import auto.atm.taixiu.ui.HistoryContent;
import auto.atm.taixiu.ui.ResultCell;
import auto.atm.taixiu.ui.TaiXiuScreen;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.lang.reflect.Field;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Tài Xỉu jobs: open the board from the launcher, build an amount, bet, watch a session, see a session's detail, close, guide. */
class TaiXiuTest {
    /**
     * The harness is built anew before each test and closed after it, so no board or account state
     * carries between tests.
     */
    HeadlessGame run;
    BetScreen board;

    @BeforeEach
    void openTheBoard() throws Exception {
        run = new HeadlessGame();
        // The nanoTime suffix, taken modulo 100000, gives each run a name unlikely to collide with
        // an earlier account; setup fails if logIn returns false.
        assertTrue(run.logIn("tx" + System.nanoTime() % 100000, "secret1", 100000));
        // Only the icon's first child is clicked. The board is then read from the popup before it
        // is shown, and the wait below confirms the opening.
        Gdx.app.postRunnable(() -> click(run.game.ui.taiXiuIcon.getChildren().first()));
        board = (BetScreen) run.game.ui.taiXiuPopup.content;
        // The board counts as ready when its owner is on stage, the loading popup has left the
        // stage, and either the dial shows a value or the clock is visible.
        assertTrue(run.await(() -> board.owner.getStage() != null && run.game.ui.loadingPopup.getStage() == null
                && (text(board.resultDial.valueLabel).length() > 0 || board.clock.isVisible())));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    /** The first actor of the named class under the root. */
    static Actor find(Group root, String className) {
        // The search is preorder: a child's own class is tested before its descendants, and an
        // earlier sibling's whole subtree before a later sibling. It returns null when nothing
        // matches, and callers cast the result without checking.
        for (Actor child : root.getChildren()) {
            Actor found = child.getClass().getSimpleName().equals(className) ? child
                    : child instanceof Group ? find((Group) child, className) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Label label) {
        return label.getText().toString();
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // on owner's concrete class or NoSuchFieldException is thrown.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Presses the board's button of the named class. */
    void press(String className) throws InterruptedException {
        // The press is only queued on the game thread, so callers must await its effect.
        Gdx.app.postRunnable(() -> ((LabeledButton) find(board, className)).activate());
    }

    /** Waits for a session whose betting has just opened, with no stakes yet. */
    void awaitFreshBetting() throws InterruptedException {
        // Fresh means the clock is hidden, the third and fourth stake labels read "0", and the
        // dial text is exactly two digits from "10" to "19".
        assertTrue(run.await(() -> !board.clock.isVisible() && text(board.bet3Label).equals("0") && text(board.bet4Label).equals("0")
                && text(board.resultDial.valueLabel).matches("1[0-9]")));
    }

    @Test
    void buildsAnAmountWithTheChipsTheDoubleTheClearAndTheKeypad() throws Exception {
        Label amount = (Label) field(board, "betAmountLabel");
        // The presses run in this order, and the expected 3222000 is twice
        // 1000+10000+100000+500000+1000000 = 1611000. The double therefore has to come last.
        for (String chip : new String[] {"ChipOneButton", "ChipTenKButton", "ChipHundredKButton", "ChipFiveHundredKButton", "ChipOneMButton", "ChipDoubleButton"}) {
            press(chip);
        }
        assertTrue(run.await(() -> text(amount).equals("3222000")));
        press("ClearInputButton");
        assertTrue(run.await(() -> text(amount).equals("0")));
        // The keypad opens by clicking each Image directly under the board whose first listener is
        // a SubmitClickListener.
        Gdx.app.postRunnable(() -> {
            for (Actor image : board.getChildren()) {
                if (image instanceof Image && image.getListeners().size > 0 && image.getListeners().first().getClass().getSimpleName().equals("SubmitClickListener")) {
                    click(image);
                }
            }
        });
        Group pad = (Group) find(board, "HelpPanel");
        assertTrue(run.await(pad::isVisible));
        Gdx.app.postRunnable(() -> {
            // The keys go in order, so 5, 0 and 000 build 50000, and OK then hides the pad.
            for (String key : new String[] {"5", "0", "000", "OK"}) {
                for (Actor child : pad.getChildren()) {
                    if (child instanceof LabeledButton && text(((LabeledButton) child).label).equals(key)) {
                        ((LabeledButton) child).activate();
                    }
                }
            }
        });
        assertTrue(run.await(() -> text(amount).equals("50000") && !pad.isVisible()));
    }

    @Test
    void betsBothDoorsThenSeesTheCountdownTheDiceTheResultThePayAndTheStakesInTheHistory() throws Exception {
        // Staking only at the start of a session keeps both stakes in the same session and lets
        // the stake labels start from "0".
        awaitFreshBetting();
        long gold = GameState.getInstance().statistics.gold;
        press("ChipOneButton");
        press("SendBetOneButton");
        press("SendBetTwoButton");
        // A single 1000 chip staked on each side shows 1000 in all four stake labels and takes
        // 2000 from gold.
        assertTrue(run.await(() -> text(board.bet1Label).equals(BetScreen.formatAmount(1000)) && text(board.bet2Label).equals(BetScreen.formatAmount(1000))
                && text(board.bet3Label).equals(BetScreen.formatAmount(1000)) && text(board.bet4Label).equals(BetScreen.formatAmount(1000))
                && text(board.leftPlayers).equals("(1)") && GameState.getInstance().statistics.gold == gold - 2000));
        // The total label's first character is dropped to leave the session number that the result
        // line repeats.
        String session = text(board.totalLabel).substring(1);
        // the matched stakes win twice less 5 % on one side and are lost on the other, whichever comes up
        assertTrue(run.await(() -> board.diceCluster.isVisible() && GameState.getInstance().statistics.gold == gold - 50));
        // Each die's face is its drawable's index in matDrawables plus one. For example, 3+4+4 =
        // 11 gives TÀI, and any sum of 10 or less gives XỈU.
        int total = 0;
        for (Image die : new Image[] {board.diceCluster.firstMat, board.diceCluster.secondMat, board.diceCluster.thirdMat}) {
            total += java.util.Arrays.asList(board.diceCluster.matDrawables).indexOf(die.getDrawable()) + 1;
        }
        Label result = (Label) field(board.sessionPanel, "infoLabel");
        assertEquals("Phiên " + session + ": " + (total >= 11 ? "TÀI" : "XỈU"), text(result));
        // By the time the result shows, the clock is visible again.
        assertTrue(board.clock.isVisible());
        press("ConfirmHistoryButton");
        HistoryContent history = (HistoryContent) run.game.ui.historyWindow.content;
        assertTrue(run.await(() -> run.game.ui.historyWindow.getStage() != null && history.rows.getChildren().size == 14));
        // newest first: the stake on Xỉu, then the one on Tài
        assertEquals("Xỉu|Tài", text((Label) history.rows.getChildren().get(2)) + "|" + text((Label) history.rows.getChildren().get(9)));
    }

    @Test
    void aStakeWhileTheDiceRollIsRefusedWithAMessage() throws Exception {
        // The stake is made during the rolling phase, marked by the visible clock.
        assertTrue(run.await(() -> board.clock.isVisible()));
        press("ChipOneButton");
        press("SendBetOneButton");
        // The message label is fetched before the box opens, and the wait then checks both its
        // staging and its text.
        Label message = (Label) field(run.game.ui.messageBox.content, "messageLabel");
        assertTrue(run.await(() -> run.game.ui.messageBox.getStage() != null && text(message).equals("Chưa đến thời gian đặt cược !")));
        assertEquals("0", text(board.bet1Label));
    }

    @Test
    void opensTheDetailOfAPastSessionFromTheHistoryBar() throws Exception {
        HistoryBar bar = board.historyBar;
        // a server started with the test has rolled no session yet: the first takes 15 s and 2 s of rolling
        assertTrue(run.await(() -> bar.currentIndex >= 0) || run.await(() -> bar.currentIndex >= 0));
        ResultCell[] cells = (ResultCell[]) field(bar, "cells");
        // The side of the cell at currentIndex is recorded before the click, so the opened detail
        // can be checked against it.
        int side = cells[bar.currentIndex].side;
        Gdx.app.postRunnable(() -> click(cells[bar.currentIndex]));
        TaiXiuScreen detail = (TaiXiuScreen) run.game.ui.taiXiuSessionPopup.content;
        assertTrue(run.await(() -> run.game.ui.taiXiuSessionPopup.getStage() != null && text(detail.dateLabel).matches("\\d\\d/\\d\\d/\\d{4}")));
        // Side 0 must come with a total of 11 or more, and any other side with a total below 11.
        assertEquals(side == 0, Integer.parseInt(text(detail.totalLabel)) >= 11);
    }

    @Test
    void closesTheBoardAndStopsWatching() throws Exception {
        // The server class's static watcher set is read by reflection, and its current size is the
        // baseline for the drop after closing.
        Field field = Class.forName("standin.TaiXiu").getDeclaredField("watchers");
        field.setAccessible(true);
        Set<?> watchers = (Set<?>) field.get(null);
        int watching = watchers.size();
        press("ResetButton");
        // Closing requires both that the owner has left the stage and that its shown flag has been
        // cleared.
        assertTrue(run.await(() -> board.owner.getStage() == null && !board.owner.shown));
        assertTrue(run.await(() -> watchers.size() < watching));
    }

    @Test
    void readsTheGuide() throws Exception {
        press("ConfirmButton");
        assertTrue(run.await(() -> run.game.ui.taiXiuGuidePopup.getStage() != null));
    }
}
