package auto.atm.maubinh;

import static auto.atm.HeadlessGame.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.asset.Assets;
import auto.atm.cards.table.SortLevelScreen;
import auto.atm.combo.HandEvaluator;
import auto.atm.component.Image;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.game.selection.CardDragController;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.MauBinh;

/** The Mậu Binh jobs at table 1 of the stand-in, with the stand-in "Minh"; a round starts by itself and gives 8 s to arrange. */
class MauBinhTest {
    HeadlessGame run;

    @BeforeEach
    void join() throws Exception {
        // This is set before the game starts, so the dealt round gives 8 s, and the auto-submit
        // test waits for the two-second mark within it.
        MauBinh.seconds = 8;
        run = new HeadlessGame();
        // The nanoTime suffix gives each run its own account name.
        assertTrue(run.logIn("mb" + System.nanoTime() % 10000, "secret1", 100000));
        run.joinTable(3, 0);
        // 52 is a face-down card, so the wait ends once the own front row shows real cards.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.mauBinhTable && table().sortAllButton.isVisible()
                && row(2).length == 5 && row(0)[2] < 52));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    SortLevelScreen table() {
        return run.game.ui.mauBinhTable;
    }

    /** The own row: 0 the front (3 cards), 1 the middle, 2 the back. */
    int[] row(int i) {
        return table().seats[0].hands[i].getAllValues();
    }

    /** The table's image in the named field (the tubes show the rows' hand types, the flask a foul). */
    Image image(String field) {
        try {
            // getDeclaredField finds only fields declared on SortLevelScreen itself, not inherited
            // ones.
            java.lang.reflect.Field f = SortLevelScreen.class.getDeclaredField(field);
            f.setAccessible(true);
            return (Image) f.get(table());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Submits with the button and waits for the table to show the rows sent (the own seat marked done). */
    void submit() throws Exception {
        post(() -> table().sortAllButton.activate());
        // A visible wheelImage on the own seat marks it done.
        assertTrue(run.await(() -> table().seats[0].wheelImage.isVisible() && table().resetButton.isVisible()));
    }

    @Test
    void draggingACardOntoAnotherSwapsThemAndShowsEachRowsHandType() throws Exception {
        // The middle card is read to show that only the two swapped cards move.
        int back = row(2)[0], front = row(0)[0], middle = row(1)[1];
        SlotGroup[] hands = table().seats[0].hands;
        post(() -> {
            CardActor source = hands[2].getSlot(0), target = hands[0].getSlot(0);
            CardDragController drag = (CardDragController) source.getListeners().get(0);
            drag.dragStart(new InputEvent(), 0, 0, 0);
            // dropped with its centre just above the front card's lower edge, where the middle row's card below is hit too
            drag.drag(new InputEvent(), target.getParent().getX() + target.getX() - source.getParent().getX() - source.getX(),
                    target.getParent().getY() + target.getY() + 5 - source.getHeight() / 2 - source.getParent().getY() - source.getY(), 0);
            drag.dragStop(new InputEvent(), 0, 0, 0);
        });
        assertTrue(run.await(() -> row(2)[0] == front && row(0)[0] == back));
        assertEquals(middle, row(1)[1]);
        // tubeImage1 shows the back row's type and tubeImage3 the front's.
        assertEquals(Assets.getInstance().drawables[HandEvaluator.handType(row(2))], image("tubeImage1").getDrawable());
        assertEquals(Assets.getInstance().drawables[HandEvaluator.handType(row(0))], image("tubeImage3").getDrawable());
        // A foul is any row that beats a row behind it.
        boolean foul = HandEvaluator.isBetterHand(row(1), row(2)) || HandEvaluator.isBetterHand(row(0), row(1)) || HandEvaluator.isBetterHand(row(0), row(2));
        assertEquals(foul, image("flaskImage").isVisible());
    }

    @Test
    void submittedRowsAreComparedRowByRowThenTheResultComes() throws Exception {
        submit();
        // After the submit, Minh's back row turns face up.
        assertTrue(run.await(() -> table().seats[1].hands[2].getValues().length == 5 && table().seats[1].hands[2].getValues()[0] < 52));
        // The result counts as come when two events are listed and Minh's front row is face up.
        assertTrue(run.await(() -> GameState.getInstance().events.size() == 2 && table().seats[1].hands[0].getValues().length == 3
                && Arrays.stream(table().seats[1].hands[0].getValues()).allMatch(c -> c < 52)));
        assertFalse(table().sortAllButton.isVisible() || table().resetButton.isVisible());
    }

    @Test
    void reArrangingBringsBackTheSubmitButton() throws Exception {
        submit();
        post(() -> table().resetButton.activate());
        assertTrue(run.await(() -> table().sortAllButton.isVisible() && !table().resetButton.isVisible() && image("tubeImage1").isVisible()));
    }

    @Test
    void withTwoSecondsLeftTheRowsGoByThemselves() throws Exception {
        assertTrue(run.await(() -> table().seats[0].wheelImage.isVisible() && !table().sortAllButton.isVisible()));
        assertEquals(52, table().seats[1].hands[2].getValues()[0]); // before the rows are compared
    }
}
