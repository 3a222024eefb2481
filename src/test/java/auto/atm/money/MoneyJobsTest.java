/*
 * Runs each money feature from the lobby's own buttons, with a fresh headless client for each
 * test. It covers card top-up, SMS top-up, in-app purchase, gold transfer and its history, card
 * redeem, and the buy-in withdraw at a poker table. UI work is queued with onRender and results
 * are polled with run.await, so no check reads the scene before the queued taps have run. The
 * helpers all, named, shown and shows walk the actor tree by class name or label text, and
 * platform calls are observed through a proxy that records them and forwards them.
 */
package auto.atm.money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.asset.Notifier;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.popup.AmountButton;
import auto.atm.popup.BasePopup;
import auto.atm.popup.GoldItemButton;
import auto.atm.popup.PaymentPopup;
import auto.atm.ui.TextField;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Accounts;

/** The money jobs, from the lobby's own buttons against the stand-in server. */
class MoneyJobsTest {
    HeadlessGame run;
    /**
     * The payment popup's store content, set by openStore and used by the tests to reach its tabs
     * and panels.
     */
    PaymentPopup store;

    @BeforeEach
    void start() throws Exception {
        // Only the client is built here; each test logs in itself because the account and gold
        // differ.
        run = new HeadlessGame();
    }

    @AfterEach
    void stop() throws Exception {
        run.close();
    }

    /** Logs in and opens the store from the lobby's top-up button, once the server's switch opened it. */
    void openStore(String name, long gold) throws Exception {
        assertTrue(run.logIn(name, "secret1", gold));
        // The top-up button is tapped only after the server has moved maxCount off its default of
        // 10.
        assertTrue(run.await(() -> GameState.getInstance().maxCount != 10));
        store = (PaymentPopup) run.game.ui.paymentPopup.content;
        // ShowMessageAction is the lobby's top-up button, taken as the first actor of that class.
        onRender(() -> tap(named(run.game.ui.lobbyScreen.getRoot(), "ShowMessageAction")));
        assertTrue(run.await(() -> shown(run.game.ui.paymentPopup)));
    }

    @Test
    void cardTopUpChecksTheCardThenShowsTheRefusal() throws Exception {
        openStore("cardbuyer", 5000);
        onRender(() -> tap(named(store, "CardTabButton2")));
        assertTrue(run.await(() -> store.cardPanel.isVisible()));
        List<Actor> fields = all(store.cardPanel, a -> a instanceof TextField);
        // An empty code is refused first. Next, a serial of one space is refused as missing. Only
        // a full pair reaches the server, which then refuses the card.
        submitCard(fields, "", "");
        assertTrue(run.await(() -> shows(run.game.ui.confirmPopup, "Mã số thẻ không hợp lệ!")));
        submitCard(fields, "123456789012", " ");
        assertTrue(run.await(() -> shows(run.game.ui.confirmPopup, "Bạn hãy nhập vào số Serial")));
        submitCard(fields, "123456789012", "98765432101");
        assertTrue(run.await(() -> shows(run.game.ui.confirmPopup, "Hệ thống đang xử lý!")
                && shows(run.game.ui.messageBox, "Nạp thẻ không thành công: không kết nối được nhà mạng để kiểm tra thẻ.")));
        // The refused card leaves the gold untouched.
        assertEquals(5000, GameState.getInstance().statistics.gold);
    }

    @Test
    void smsTopUpGoesToThePlatformsSenderAfterConfirming() throws Exception {
        List<Object[]> sent = new ArrayList<>();
        Notifier platform = run.game.platform;
        // Wraps the platform so that two-argument sendMessage calls are recorded and then
        // forwarded to the real notifier.
        run.game.platform = (Notifier) Proxy.newProxyInstance(Notifier.class.getClassLoader(), new Class<?>[] {Notifier.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendMessage") && args.length == 2) {
                        sent.add(args);
                    }
                    return method.invoke(platform, args);
                });
        openStore("smsbuyer", 7000);
        onRender(() -> tap(named(store, "SmsTabButton")));
        assertTrue(run.await(() -> store.smsPanel.isVisible()));
        String[][] topUps = {{"8,000", "10k", "NAP10", "8710"}, {"12,000", "15k", "NAP15", "8715"}};
        for (int i = 0; i < 2; i++) {
            // Pass 0 uses the small button and pass 1 the large one, matching the rows of topUps.
            AmountButton button = i == 0 ? store.smsPanel.smallTopUpButton : store.smsPanel.largeTopUpButton;
            String[] topUp = topUps[i];
            onRender(() -> tap(button));
            // The button label and the confirm text carry that row's gold and fee; row 0, for
            // example, shows 8,000 Gold with fee 10k.
            assertTrue(run.await(() -> shows(button, topUp[0] + " Gold") && shows(run.game.ui.confirmPopup, "Nhắn tin để nạp " + topUp[0] + " Gold (phí " + topUp[1] + ")?")));
            onRender(() -> tap(named(run.game.ui.confirmPopup, "ConfirmLogoutButton")));
            // count is a fixed copy the lambda can capture, since i changes between passes.
            int count = i + 1;
            assertTrue(run.await(() -> sent.size() == count));
            // The message is the row's code, a space and the player's id, sent to the row's
            // number; for row 0 that is "NAP10 " plus the id, sent to 8710.
            assertEquals(List.of(topUp[2] + " " + GameState.getInstance().statistics.id, topUp[3]), List.of(sent.get(i)));
        }
        // Neither SMS changes the gold.
        assertEquals(7000, GameState.getInstance().statistics.gold);
    }

    @Test
    void theStoreOpensOnTheInAppPurchaseTabWhoseProductsGoToThePlatformsStore() throws Exception {
        List<String> bought = new ArrayList<>();
        Notifier platform = run.game.platform;
        run.game.platform = (Notifier) Proxy.newProxyInstance(Notifier.class.getClassLoader(), new Class<?>[] {Notifier.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("purchase")) {
                        bought.add((String) args[0]);
                    }
                    return method.invoke(platform, args);
                });
        openStore("iapbuyer", 1000);
        // The store opens on the gold panel, which lists four products.
        assertTrue(run.await(() -> store.goldPanel.isVisible() && all(store.goldPanel, a -> a instanceof GoldItemButton).size() == 4));
        Actor product = all(store.goldPanel, a -> a instanceof GoldItemButton).get(1);
        assertTrue(shows(product, "50,000 Gold") && shows(product, "55,000 VNĐ"));
        onRender(() -> tap(product));
        // Tapping the second product hands its id to the platform's purchase, and the gold stays
        // unchanged.
        assertTrue(run.await(() -> bought.equals(List.of("goi_vang_2"))));
        assertEquals(1000, GameState.getInstance().statistics.gold);
    }

    @Test
    void transferChecksThenMovesGoldAfterTheConfirmDialog() throws Exception {
        // Added just before the giver logs in, so the taker's id is one less than the giver's,
        // which takerId below relies on.
        Accounts.add("taker", "secret1", 1000);
        openStore("giver", 500000);
        onRender(() -> tap(named(store, "TransferTabButton")));
        assertTrue(run.await(() -> store.transferPanel.isVisible()));
        List<Actor> fields = all(store.transferPanel, a -> a instanceof TextField);
        String takerId = "" + (GameState.getInstance().statistics.id - 1);
        // Each of the next four checks shows its message and moves no gold: a non-numeric amount,
        // an empty id, more than the 500000 held, and an unknown id.
        transfer(fields, takerId, "1x");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Nhập sai!")));
        transfer(fields, "", "100");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Vui lòng nhập đầy đủ thông tin!")));
        transfer(fields, takerId, "600000");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Bạn không đủ Gold để chuyển")));
        transfer(fields, "99999999", "100");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Không tìm thấy UserID 99999999!")));
        // Read before the valid transfer, so the drop can be checked through goldIs, which allows
        // for the gift.
        long before = GameState.getInstance().statistics.gold;
        transfer(fields, takerId, "200000");
        // A valid transfer first shows a confirm popup naming the taker and the amount; the gold
        // moves after its ConfirmButton is tapped.
        assertTrue(run.await(() -> shown(run.game.ui.transferPopup) && shows(run.game.ui.transferPopup, "taker")
                && shows(run.game.ui.transferPopup, "200,000")));
        onRender(() -> tap(named(run.game.ui.transferPopup, "ConfirmButton")));
        // The store's own gold label must follow the new balance as well.
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Bạn đã chuyển 200000 Gold cho taker (ID " + takerId + ").")
                && goldIs(before - 200000)
                && shows(run.game.ui.paymentPopup, GameState.formatCount(GameState.getInstance().statistics.gold))));
    }

    @Test
    void transferHistoryListsTheTransfers() throws Exception {
        Accounts.add("taker2", "secret1", 0);
        openStore("giver2", 90000);
        long takerId = GameState.getInstance().statistics.id - 1;
        // Sends the taker's id and 25000 as two longs straight over the connection, so a past
        // transfer exists before the history is opened.
        Packet earlier = new Packet((byte) -76);
        earlier.output.writeLong(takerId);
        earlier.output.writeLong(25000);
        Connection.getInstance().send(earlier);
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Bạn đã chuyển 25000 Gold cho taker2 (ID " + takerId + ").")));
        onRender(() -> tap(named(store, "TransferTabButton")));
        onRender(() -> tap(named(store.transferPanel, "TransferButton")));
        // The history must show the taker's id and the amount as a formatted negative.
        assertTrue(run.await(() -> shown(run.game.ui.transferHistoryPopup) && shows(run.game.ui.transferHistoryPopup, "" + takerId)
                && shows(run.game.ui.transferHistoryPopup, "-25,000")));
    }

    @Test
    void redeemChecksConfirmsAndShowsTheReplyAndHistory() throws Exception {
        assertTrue(run.logIn("redeemer", "secret1", 1000000));
        // the lobby shows the redeem button only at the store switch 10 or in a mode other than 0; a tap runs this
        onRender(() -> run.game.ui.lobbyScreen.exchangeButton.activate());
        // The first card on offer costs 600,000 Gold.
        assertTrue(run.await(() -> shown(run.game.ui.exchangePopup) && shows(run.game.ui.exchangePopup, " 600,000 Gold")));
        Actor confirm = named(run.game.ui.exchangePopup, "ConfirmExchangeButton");
        onRender(() -> tap(confirm));
        assertTrue(run.await(() -> shows(run.game.ui.confirmPopup, "Bạn muốn đổi 600,000 Gold lấy Thẻ Viettel 50.000")));
        onRender(() -> tap(named(run.game.ui.confirmPopup, "ConfirmLogoutButton")));
        // 1000000 minus the 600000 price leaves 400000, or 410000 with the gift.
        assertTrue(run.await(() -> goldIs(1000000 - 600000)
                && shows(run.game.ui.messageBox, "Yêu cầu đổi Thẻ Viettel 50.000 đã được ghi nhận.")));
        // A second request with about 400000 left is refused, and the message states both the
        // price and the 700,000 that must stay in the account.
        onRender(() -> tap(confirm));
        assertTrue(run.await(() -> shows(run.game.ui.messageBox,
                "Bạn cần có 600,000 Gold đổi thưởng và ít nhất 700,000 Gold duy trì tài khoản")));
        // a network the server offers no card for: its tab shows an empty list
        onRender(() -> {
            GameState.getInstance().skipList.clear();
            tap(named(run.game.ui.exchangePopup, "VinaphoneTabButton"));
        });
        assertTrue(run.await(() -> !shows(run.game.ui.exchangePopup, " 600,000 Gold")));
        onRender(() -> tap(named(run.game.ui.exchangePopup, "HistoryTabButton")));
        // The history tab lists the requested card along with its status.
        assertTrue(run.await(() -> shows(run.game.ui.exchangePopup, "Thẻ Viettel 50.000") && shows(run.game.ui.exchangePopup, "Chờ duyệt")));
    }

    @Test
    void withdrawAtABuyInTableAddsTheChosenGoldToTheSeatAndAgainWhenItRunsOut() throws Exception {
        auto.atm.hud.LobbyContext.filterOn = false;
        assertTrue(run.logIn("withdrawer", "secret1", 100000));
        // Position 6 of the game grid is poker, as in LobbyTest's POKER.
        onRender(() -> ((auto.atm.ui.LabeledButton) all(run.game.ui.lobbyScreen.getRoot(), a -> a.getClass().getSimpleName().equals("SendCommandAction")).get(6)).activate());
        assertTrue(run.await(() -> all(run.game.ui.tableListScreen.getRoot(), a -> a.getClass().getSimpleName().equals("TableSlot")).size() == 5));
        // Taps the first table, which opens the buy-in popup instead of seating the player at
        // once.
        onRender(() -> tap(named(run.game.ui.tableListScreen.getRoot(), "TableSlot")));
        assertTrue(run.await(() -> shown(run.game.ui.withdrawPopup)));
        onRender(() -> ((auto.atm.ui.LabeledButton) named(run.game.ui.withdrawPopup, "ConfirmWithdrawButton")).activate());
        auto.atm.core.PlayerSeat seat = run.game.ui.pokerTable.seats[0];
        // Confirming the default amount seats the player with 1,000.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.pokerTable && seat.moneyLabel.getText().toString().equals("1,000")));
        onRender(() -> run.game.ui.pokerTable.withdrawButton.activate());
        assertTrue(run.await(() -> shown(run.game.ui.withdrawPopup)));
        // The slider is set to 2500 and the auto-withdraw toggle is flipped before confirming,
        // giving 1,000 + 2,500 = 3,500.
        onRender(() -> {
            ((com.badlogic.gdx.scenes.scene2d.ui.Slider) named(run.game.ui.withdrawPopup, "Slider")).setValue(2500);
            ((auto.atm.ui.CheckItem) named(run.game.ui.withdrawPopup, "AutoWithdrawToggle")).onToggle();
            ((auto.atm.ui.LabeledButton) named(run.game.ui.withdrawPopup, "ConfirmWithdrawButton")).activate();
        });
        assertTrue(run.await(() -> seat.moneyLabel.getText().toString().equals("3,500")));
        run.game.screen.onWithdraw(); // what the stand-in's -97 [] does after a round leaves the seat short of the bet
        // With the toggle on, the next withdraw adds the chosen 2,500 again, giving 3,500 + 2,500
        // = 6,000.
        assertTrue(run.await(() -> seat.moneyLabel.getText().toString().equals("6,000")));
    }

    /** The gold the server answered with: it may hold the stand-in's welcome gift (10,000), not claimed in the lobby yet. */
    static boolean goldIs(long gold) {
        // Accepts the exact amount or that amount plus 10000.
        return GameState.getInstance().statistics.gold == gold || GameState.getInstance().statistics.gold == gold + 10000;
    }

    /**
     * Fills the first two text fields in tree order and taps submit in one queued action, so the
     * tap sees the new text.
     */
    void submitCard(List<Actor> fields, String code, String serial) {
        onRender(() -> {
            ((TextField) fields.get(0)).setText(code);
            ((TextField) fields.get(1)).setText(serial);
            tap(named(store.cardPanel, "SubmitCardButton"));
        });
    }

    void transfer(List<Actor> fields, String id, String gold) {
        onRender(() -> {
            ((TextField) fields.get(0)).setText(id);
            ((TextField) fields.get(1)).setText(gold);
            tap(named(store.transferPanel, "ConfirmTransferButton"));
        });
    }

    void onRender(Runnable action) {
        // Queues the action on the libGDX application thread; it runs on a later frame, so callers
        // check its effects through run.await.
        Gdx.app.postRunnable(action);
    }

    /** Touches the actor's centre and lifts, as the stage does for a tap: on the child hit there, if any. */
    static void tap(Actor button) {
        // Goes through HeadlessGame.touch instead of calling a listener, so hit testing picks
        // whichever child sits at the centre.
        HeadlessGame.touch(button, button.getWidth() / 2, button.getHeight() / 2);
    }

    static Actor named(Actor root, String className) {
        // Returns the first match in tree order; get(0) throws IndexOutOfBoundsException when
        // nothing matches.
        return all(root, a -> a.getClass().getSimpleName().equals(className)).get(0);
    }

    /**
     * Depth-first, parent before children, so the list follows the tree order that the get(index)
     * calls rely on.
     */
    static List<Actor> all(Actor actor, Predicate<Actor> match) {
        List<Actor> found = new ArrayList<>();
        if (match.test(actor)) {
            found.add(actor);
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                found.addAll(all(child, match));
            }
        }
        return found;
    }

    static boolean shown(BasePopup popup) {
        // A popup counts as shown while it is attached to a stage.
        return popup.getStage() != null;
    }

    /** Whether a label under the actor shows the text. */
    static boolean shows(Actor actor, String text) {
        // Only exact label text matches; a label that merely contains the text does not count.
        return !all(actor, a -> a instanceof Label && ((Label) a).getText().toString().equals(text)).isEmpty();
    }
}
