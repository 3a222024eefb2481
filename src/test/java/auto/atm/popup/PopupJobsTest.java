/*
 * Integration tests that log in once through HeadlessGame and then drive the lobby popups. They
 * post taps to the render thread and wait for the interface or GameState to change. The static
 * run, ui and noticesOnFirstVisit are shared by every test, and several tests leave lasting
 * changes, such as a new nickname, avatar, settings or mail state. The find, findAll and listening
 * helpers locate actors by class or by listener name, tap imitates a press, and then pairs an
 * action with the condition to wait for. Some tests swap Gdx.net or ui.game.platform for recording
 * reflective proxies and restore them in finally. The invite test also speaks the socket framing
 * directly through frame and next.
 */
package auto.atm.popup;

import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.scene.GameScreen;
import auto.atm.state.LoginState;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The lobby popups' jobs, from the lobby the log in opens, against the stand-in server. */
class PopupJobsTest {
    /**
     * Created once in logIn and closed in close; every test works on this same logged-in game.
     */
    static HeadlessGame run;
    static GameScreen ui;
    /** Whether the notices popup was up when the log in opened the lobby. */
    static boolean noticesOnFirstVisit;

    @BeforeAll
    static void logIn() throws Exception {
        // Must be built before the preferences or the login are touched, since both are reached
        // through run.game.
        run = new HeadlessGame();
        // the support contacts come from the server at each log in, not from an earlier run's settings
        assertTrue(then(() -> java.util.List.of("phone", "fbfanpage", "mailhotro").forEach(run.game.preferences.prefs::remove), () -> run.game.preferences.getPhone().isEmpty()));
        // The 90,000,000 balance given here is what the profile test's maxCoins check and the
        // ranking figure build on.
        assertTrue(run.logIn("popupsA", "secret1", 90000000));
        ui = run.game.ui;
        // Read right after login, before any test can show or hide popups; the events test asserts
        // it later.
        noticesOnFirstVisit = ui.noticesPopup.getStage() != null;
        ui.loginMode = LoginState.SIGNED_IN; // as the login button sets it
    }

    @AfterAll
    static void close() throws Exception {
        run.close();
    }

    /** The first actor of this class under the group. */
    static <T> T find(Group group, Class<T> type) {
        // Depth-first, checking each child before its descendants, so the first match in child
        // order wins; returns null when nothing matches.
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Group) {
                T found = find((Group) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike find, a child that matches is not searched further, so matches nested inside a match
     * are left out; returns an empty list when there are none.
     */
    static <T> java.util.List<T> findAll(Group group, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof Group) {
                found.addAll(findAll((Group) child, type));
            }
        }
        return found;
    }

    /** The first actor under the group with a listener of this class name. */
    static Actor listening(Group group, String listener) {
        for (Actor child : group.getChildren()) {
            for (EventListener l : child.getListeners()) {
                // Matches on the simple class name only, so listener classes in different packages
                // with the same name are treated alike.
                if (l.getClass().getSimpleName().equals(listener)) {
                    return child;
                }
            }
            // The subtree is searched a second time to return the actor found there.
            if (child instanceof Group && listening((Group) child, listener) != null) {
                return listening((Group) child, listener);
            }
        }
        return null;
    }

    /** Taps the actor as the stage would: a button's activate(), or the actor's click listener (clicked, and touchUp for the toggles). */
    static void tap(Actor actor) {
        // Buttons go through activate() alone, so their click listeners are not also fired.
        if (actor instanceof LabeledButton) {
            ((LabeledButton) actor).activate();
            return;
        }
        for (EventListener l : actor.getListeners()) {
            // Each matching listener fires, with zeroed coordinates; an actor with no such
            // listener is left untouched.
            if (l instanceof auto.atm.component.ClickListener) {
                ((auto.atm.component.ClickListener) l).clicked(new auto.atm.component.InputEvent(), 0, 0);
                ((auto.atm.component.ClickListener) l).touchUp(new auto.atm.component.InputEvent(), 0, 0, 0, 0);
            }
        }
    }

    /** Runs the action on the render thread, then waits for the condition. */
    static boolean then(Runnable action, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Queued for the render thread so the action runs between frames, as real input would, and
        // not on the test thread.
        Gdx.app.postRunnable(action);
        // The return value is whatever run.await reports for the condition, so callers assert on
        // it.
        return run.await(condition);
    }

    static String message() {
        // Assumes the message box currently holds a MessageDialog; any other content throws
        // ClassCastException.
        return ((MessageDialog) ui.messageBox.content).messageLabel.getText().toString();
    }

    static void type(auto.atm.ui.InputField field, String text) {
        // Sets the text directly, so no key events or per-key filters run.
        field.setText(text);
    }

    /** Whether a label under the group shows this text. */
    static boolean shows(Group group, String text) {
        // Exact match on the whole label text, not a substring.
        return findAll(group, com.badlogic.gdx.scenes.scene2d.ui.Label.class).stream().anyMatch(l -> l.getText().toString().equals(text));
    }

    static Class<? extends Actor> type(String name) {
        try {
            // The name is relative to auto.atm, e.g. "hud.InfoMenuButton"; asSubclass throws
            // ClassCastException for a class that is not an Actor.
            return Class.forName("auto.atm." + name).asSubclass(Actor.class);
        } catch (ClassNotFoundException e) {
            // Wrapped as an unchecked exception so the lookup can be used inside Runnables.
            throw new IllegalArgumentException(e);
        }
    }

    static Actor lobbyButton(String type) {
        // Looks up the class by name in the hud package, then finds its first instance under the
        // lobby root.
        return find(ui.lobbyScreen.getRoot(), type("hud." + type));
    }

    @Test
    void avatarTapShowsTheProfile() throws Exception {
        PersonalInfoDialog dialog = (PersonalInfoDialog) ui.profilePopup.content;
        // The tap goes to the first actor carrying a ShowBalanceListener; the condition checks the
        // gold label, the ID label and the stats text pattern together.
        assertTrue(then(() -> tap(listening(ui.lobbyScreen.getRoot(), "ShowBalanceListener")),
                () -> ui.profilePopup.getStage() != null && dialog.goldLabel.getText().toString().equals(
                        GameState.formatCount(GameState.getInstance().statistics.gold) + " Gold")
                        && dialog.diamondLabel.getText().toString().equals("ID: " + GameState.getInstance().statistics.id)
                        && GameState.getInstance().statistics.maxCoins >= 90000000 && HeadlessGame.texts(dialog).matches(HeadlessGame.STATS)));
    }

    @Test
    void renameChecksThenTheReplyRenames() throws Exception {
        NameDialog dialog = (NameDialog) ui.namePopup.content;
        LabeledButton save = find(dialog, SaveNameButton.class);
        String[][] refused = {{"", "Nhập vào tên mới"}, {"ab$cd", "Tên không được chứa ký tự đặc biệt!"},
            {"abc", "Tên phải nhiều hơn 4 và ít hơn 20 ký tự"}};
        // Each round reopens the name dialog before typing: an empty name, a name with "$", and a
        // three-character name must each produce its own message.
        for (String[] entry : refused) {
            assertTrue(then(() -> { tap(find(ui.profilePopup.content, ChangeNameButton.class)); type(dialog.nameField, entry[0]); tap(save); },
                    () -> message().equals(entry[1])), entry[1]);
        }
        // A nine-character name passes every check, and the wait ends only when the new nickname
        // shows up in the statistics.
        assertTrue(then(() -> { type(dialog.nameField, "Khang2024"); tap(save); },
                () -> GameState.getInstance().statistics.nickname.equals("Khang2024")));
    }

    @Test
    void avatarChoiceIsSentOnlyWhenNew() throws Exception {
        AvatarPopup popup = (AvatarPopup) ui.avatarPopup.content;
        java.util.List<AvatarItemButton> avatars = findAll(popup, AvatarItemButton.class);
        int current = GameState.getInstance().statistics.avatarIndex;
        // Tapping the avatar already in use must show a message rather than change anything.
        assertTrue(then(() -> { tap(find(ui.profilePopup.content, ChangeAvatarButton.class)); tap(avatars.get(current)); },
                () -> message().equals("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!")));
        // Adding 3 modulo the count gives a different avatar unless the count is 1 or 3; for
        // example, 10 of 12 gives 1.
        int next = (current + 3) % avatars.size();
        assertTrue(then(() -> tap(avatars.get(next)), () -> GameState.getInstance().statistics.avatarIndex == next));
    }

    @Test
    void giftClaimAddsToTheShownGold() throws Exception {
        GiftRewardPanel panel = (GiftRewardPanel) ui.giftPopup.content;
        // The claim amount is awaited first, so the 10,000 added below matches what the panel
        // offers.
        assertTrue(run.await(() -> panel.rewardLabel.getText().toString().equals(GameState.formatCount(10000) + " Gold")));
        // Read before the claim, so the expected lobby figure is this value plus 10,000.
        long gold = GameState.getInstance().statistics.gold;
        assertTrue(then(() -> tap(panel.claimButton), () -> shows(ui.lobbyScreen.getRoot(), GameState.formatCount(gold + 10000))));
    }

    /** A touch on an open popup off its buttons (the gift's picture, the ranking panel's edge) is taken there, so the stage passes it to no screen under it. */
    @Test
    void aTouchOnAPopupGoesNoFurther() throws Exception {
        GiftRewardPanel gift = (GiftRewardPanel) ui.giftPopup.content;
        auto.atm.hud.RankingPopup ranking = ui.lobbyScreen.infoPanel;
        // Waiting for the gift to have no actions lets its show animation end first, so the touch
        // below hits its final position.
        assertTrue(then(() -> { ui.giftPopup.show(); tap(ui.lobbyScreen.rankButton); }, () -> ui.giftPopup.getStage() != null && !gift.hasActions() && ranking.isVisible()));
        // An array is used so the render-thread lambda can record the results for the condition to
        // read.
        boolean[] taken = new boolean[2];
        assertTrue(then(() -> {
            // Aims at the horizontal centre of the gift, 200 units above its bottom edge.
            taken[0] = HeadlessGame.touch(ui.giftPopup, gift.getX() + gift.getWidth() / 2, gift.getY() + 200);
            taken[1] = HeadlessGame.touch(ranking, 561, 85);
        }, () -> taken[0] && taken[1]));
        // Cleanup is posted without waiting, so the next test may start before both popups close.
        Gdx.app.postRunnable(() -> { ui.giftPopup.hide(); ranking.close(); });
    }

    @Test
    void mailListReadDeleteThenEmpty() throws Exception {
        AccountPopup popup = (AccountPopup) ui.mailPopup.content;
        Actor mailButton = lobbyButton("RoomListUpdateAction");
        // The inbox must hold exactly one mail with GameState.counter at 1 before reading.
        assertTrue(then(() -> tap(mailButton), () -> findAll(popup.inbox.messageTable, MailItem.class).size() == 1
                && !popup.inbox.emptyLabel.isVisible() && GameState.getInstance().counter == 1 && shows(popup, "ID: " + GameState.getInstance().statistics.id)));
        // Opening the mail must bring counter to 0 and show its text.
        assertTrue(then(() -> tap(find(popup.inbox.messageTable, MailItemButton.class)), () -> GameState.getInstance().counter == 0
                && findAll(popup.inbox, com.badlogic.gdx.scenes.scene2d.ui.Label.class).stream().anyMatch(l -> l.getText().toString().startsWith("Chào mừng"))));
        // The delete listener asks for confirmation, and the confirm popup's ConfirmLogoutButton
        // accepts it.
        assertTrue(then(() -> { tap(listening(popup.inbox.messageTable, "MailDeleteListener")); tap(find(ui.confirmPopup.content, ConfirmLogoutButton.class)); },
                () -> GameState.getInstance().animations.isEmpty() && AccountPopup.showPopup));
        // Reopening after the delete must show the empty label and no rows.
        assertTrue(then(() -> tap(mailButton), () -> popup.inbox.emptyLabel.isVisible() && popup.inbox.messageTable.getChildren().size == 0));
    }

    @Test
    void rankingRowsComeFromTheServer() throws Exception {
        auto.atm.hud.RankingPopup popup = ui.lobbyScreen.infoPanel;
        // 90,010,000 is the 90,000,000 given at login plus the 10,000 gift reward.
        assertTrue(then(() -> tap(ui.lobbyScreen.rankButton), () -> popup.isVisible() && popup.rankTable.getChildren().size > 0
                && shows(popup.rankTable, "popupsA") && shows(popup.rankTable, GameState.formatCount(90010000))));
    }

    @Test
    void eventsPagesOpenTheirLinksAndNoticesShowOnTheLobby() throws Exception {
        PageSlider slider = ((InfoPopup) ui.eventsPopup.content).tabPanel;
        String[] opened = new String[1];
        com.badlogic.gdx.Net net = Gdx.net;
        // The proxy answers every Net method, records its first argument as the opened link and
        // returns true; Gdx.net is restored in finally even if the assertion fails.
        Gdx.net = (com.badlogic.gdx.Net) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {com.badlogic.gdx.Net.class},
                (proxy, method, args) -> { opened[0] = (String) args[0]; return true; });
        try {
            // Tapping the first label of the first page is what must pass the page's link to
            // Gdx.net.
            assertTrue(then(() -> { tap(ui.lobbyScreen.eventButton); tap(find(slider.pages.get(0), com.badlogic.gdx.scenes.scene2d.ui.Label.class)); },
                    () -> ui.eventsPopup.getStage() != null && slider.pageCount == 2 && !slider.emptyLabel.isVisible()
                            && shows(ui.eventsPopup.content, "ID: " + GameState.getInstance().statistics.id)
                            && "https://example.com/su-kien/nap-dau".equals(opened[0])));
        } finally {
            Gdx.net = net;
        }
        // Clearing the pages must bring back the empty label.
        assertTrue(then(() -> slider.setPages(new java.util.ArrayList<>()), () -> slider.emptyLabel.isVisible()));
        HistoryDialog notices = (HistoryDialog) ui.noticesPopup.content;
        // The popup must have been up right after login, and its text is awaited in case it is
        // still loading.
        assertTrue(noticesOnFirstVisit && run.await(() -> shows(notices, "Chúc bạn chơi game vui vẻ!")));
        // Selecting the second notice shows that notice's text.
        assertTrue(then(() -> tap(notices.items.get(1)), () -> shows(notices, "Hệ thống bảo trì lúc 2h sáng thứ Hai hằng tuần.")));
    }

    @Test
    void settingsAreStoredAndReadAtStart() throws Exception {
        SettingsPopup2 settings = (SettingsPopup2) ui.settingsPopup.content;
        Actor menu = lobbyButton("TogglePanelAction");
        GameState state = GameState.getInstance();
        boolean sound = state.enabled;
        boolean vibrate = state.locked;
        // The second InfoMenuButton on the back stage opens the settings; the three toggles are
        // then tapped in turn.
        assertTrue(then(() -> { tap(menu); tap(findAll(ui.backStage.getRoot(), type("hud.InfoMenuButton")).get(1));
            tap(settings.soundToggle); tap(settings.vibrateToggle); tap(settings.autoReadyToggle); },
                () -> ui.settingsPopup.getStage() != null && state.enabled != sound && state.locked != vibrate && state.autoReady == settings.autoReadyToggle.checked
                        && ui.game.preferences.prefs.getBoolean("amthanh") != sound && ui.game.preferences.prefs.getBoolean("rung") != vibrate));
        // The fields are put back to their old values, then load() must flip them again from
        // storage, which shows the stored values are read.
        assertTrue(then(() -> { state.enabled = sound; state.locked = vibrate; ui.game.preferences.load(); },
                () -> state.enabled != sound && state.locked != vibrate));
    }

    @Test
    void supportCallsFanpageAndShowsTenRules() throws Exception {
        SupportPopup popup = (SupportPopup) ui.supportPopup.content;
        java.util.List<String> calls = new java.util.ArrayList<>();
        auto.atm.asset.Notifier platform = ui.game.platform;
        // Each platform call is recorded as its method name and first argument; the real platform
        // is restored in finally.
        ui.game.platform = (auto.atm.asset.Notifier) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {auto.atm.asset.Notifier.class}, (proxy, method, args) -> calls.add(method.getName() + " " + args[0]));
        java.util.Set<String> rules = new java.util.HashSet<>();
        try {
            // The contacts were removed from the preferences in logIn, so the phone, fanpage and
            // mail shown here can only come from the login.
            assertTrue(then(() -> { tap(lobbyButton("RefreshAction")); tap(popup.supportInfo.hotlineLabel); tap(popup.supportInfo.fanpageLabel); },
                    () -> ui.supportPopup.getStage() != null && calls.equals(java.util.List.of("callPhone 19001234", "openFanpage https://www.facebook.com/example.game"))
                            && popup.supportInfo.mailLabel.getText().toString().equals("3. Mail hỗ trợ: hotro@example.com")));
        } finally {
            ui.game.platform = platform;
        }
        // Each TabButton0 to TabButton9 is opened in turn, and the longest label text is taken as
        // that tab's rule; ten distinct texts fill the set.
        assertTrue(then(() -> { tap(find(popup, GuideButton.class));
            for (int i = 0; i < 10; i++) {
                tap(find(popup, type("popup.TabButton" + i)));
                rules.add(findAll(popup, com.badlogic.gdx.scenes.scene2d.ui.Label.class).stream().map(l -> l.getText().toString())
                        .max(java.util.Comparator.comparingInt(String::length)).get());
            } }, () -> rules.size() == 10));
    }

    /** Sends one frame of the client's framing: type byte, u16 length, body. */
    static void frame(java.io.DataOutputStream out, int type, Body body) throws java.io.IOException {
        // The body is buffered first so its length is known before the header is written.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        body.write(new java.io.DataOutputStream(bytes));
        out.writeByte(type);
        // The length is written as 16 bits, so a body must fit in 65,535 bytes;
        // writeUTF("popupsA") after type 34 gives byte 34, length 9 (2 length bytes plus 7), then
        // the 9 body bytes.
        out.writeShort(bytes.size());
        bytes.writeTo(out);
        out.flush();
    }

    /**
     * Lets a lambda write a frame body while still throwing IOException.
     */
    interface Body {
        void write(java.io.DataOutputStream out) throws java.io.IOException;
    }

    /** The next frame of this type the other player receives, as its body. */
    static java.io.DataInputStream next(java.io.DataInputStream in, int type) throws java.io.IOException {
        while (true) {
            // The type byte is signed, so a negative type such as -81 still compares equal after
            // widening to int.
            byte got = in.readByte();
            // The unsigned read matches the 16-bit length written by frame.
            byte[] body = new byte[in.readUnsignedShort()];
            in.readFully(body);
            // Frames of other types are read and dropped; the loop blocks until a match arrives,
            // with the socket timeout or end of stream ending it by exception.
            if (got == type) {
                return new java.io.DataInputStream(new java.io.ByteArrayInputStream(body));
            }
        }
    }

    @Test
    void invitesAreAnsweredAndSent() throws Exception {
        standin.Accounts.add("popupsB", "secret2", 90000);
        InviteDialog dialog = (InviteDialog) ui.invitationPopup.content;
        SettingsPopup2 settings = (SettingsPopup2) ui.settingsPopup.content;
        // A second client on the loopback address, speaking the framing directly to the configured
        // server port.
        try (java.net.Socket other = new java.net.Socket("127.0.0.1", AppConfig.serverPort)) {
            // Bounds each read so next cannot block forever.
            other.setSoTimeout(20000);
            java.io.DataOutputStream out = new java.io.DataOutputStream(other.getOutputStream());
            java.io.DataInputStream in = new java.io.DataInputStream(other.getInputStream());
            // The frames must go in this order; the first carries byte 1 and popupsB's name and
            // password.
            frame(out, -81, o -> { o.writeByte(1); o.writeUTF("popupsB"); o.writeUTF("secret2"); });
            frame(out, 8, o -> o.writeByte(4));
            frame(out, -65, o -> { o.writeShort(1); o.writeLong(-1); });
            // A type-34 frame naming popupsA is what makes the invitation appear below.
            frame(out, 34, o -> o.writeUTF("popupsA"));
            assertTrue(run.await(() -> ui.invitationPopup.getStage() != null && dialog.line1Label.getText().toString().equals("popupsB mời bạn chơi: ")
                    && dialog.line2Label.getText().toString().equals("Ba Cây")));
            // Declining all invitations clears GameState.visible.
            assertTrue(then(() -> tap(find(dialog, InviteDeclineAllButton.class)), () -> !GameState.getInstance().visible));
            // The auto-accept toggle must show that cleared flag.
            assertTrue(then(() -> { tap(lobbyButton("TogglePanelAction")); tap(findAll(ui.backStage.getRoot(), type("hud.InfoMenuButton")).get(1)); },
                    () -> ui.settingsPopup.getStage() != null && !settings.autoAcceptToggle.checked));
            // Turning the toggle on sets the flag again, so a second invitation can be accepted.
            assertTrue(then(() -> tap(settings.autoAcceptToggle), () -> GameState.getInstance().visible));
            frame(out, 34, o -> o.writeUTF("popupsA"));
            assertTrue(run.await(() -> ui.invitationPopup.getStage() != null));
            assertTrue(then(() -> tap(find(dialog, InviteAcceptButton.class)), () -> ui.activeScreen == ui.gameScreen));
            // The first seat whose invite button is showing is used to open the invite list.
            assertTrue(then(() -> tap(findAll(ui.gameScreen.getRoot(), auto.atm.core.PlayerSeat.class).stream().filter(seat -> seat.inviteButton.isVisible()).findFirst().get().inviteButton),
                    () -> ui.invitePopup.getStage() != null && shows(ui.invitePopup.content, "popupsB")));
            // Posted without waiting, because the result is read from the socket rather than from
            // the interface.
            Gdx.app.postRunnable(() -> tap(find(ui.invitePopup.content, InviteRemoveButton.class)));
            java.io.DataInputStream invite = next(in, 34);
            // Type-34 frames whose first byte is not 1 are skipped.
            while (invite.readByte() != 1) {
                invite = next(in, 34);
            }
            // The nickname is read from the statistics because the rename test may already have
            // changed it; "Ba Cây" matches the game named in the invitation.
            assertTrue(invite.readUTF().equals(GameState.getInstance().statistics.nickname) && invite.readUTF().equals("Ba Cây"));
        } finally {
            // back to the lobby, as leaving the table does
            assertTrue(then(() -> ui.changeScreen(auto.atm.scene.ScreenId.GAME_TABLE), () -> ui.activeScreen == ui.lobbyScreen));
        }
    }

    @Test
    void accountInfoChecksThenTheReplyIsShown() throws Exception {
        PasswordRecoveryPanel recovery = (PasswordRecoveryPanel) ui.passwordRecoveryPopup.content;
        AccountInfoPopup2 form = (AccountInfoPopup2) ui.accountFormPopup.content;
        // Submitting the username opens the account form, and the message must name the account.
        assertTrue(then(() -> { recovery.usernameField.setText("popupsA"); tap(find(recovery, SubmitUsernameButton.class)); },
                () -> ui.accountFormPopup.getStage() != null && message().startsWith("Mật khẩu của tài khoản popupsA")));
        // Each row gives a name, a phone number and the expected message: empty name, empty phone,
        // five-character name, a letter in the phone, six-digit phone, then a valid pair that is
        // saved.
        String[][] refused = {{"", "0912345678", " Tên hiển thị không được để trống!"}, {"Khang Nguyen", "", " Số điện thoại không được để trống!"},
            {"Khang", "0912345678", "Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!"}, {"Khang Nguyen", "09123x5678", "Sai định dạng số điện thoại!"},
            {"Khang Nguyen", "091234", "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!"}, {"Khang Nguyen", "0912345678", "Đã lưu thông tin: Khang Nguyen, SĐT 0912345678"}};
        for (String[] entry : refused) {
            assertTrue(then(() -> { form.nameField.setText(entry[0]); form.phoneField.setText(entry[1]); tap(find(form, SubmitInfoButton.class)); },
                    () -> message().equals(entry[2])), entry[2]);
        }
        // The saved number must appear on the profile.
        assertTrue(then(() -> tap(listening(ui.lobbyScreen.getRoot(), "ShowBalanceListener")),
                () -> ((PersonalInfoDialog) ui.profilePopup.content).phoneLabel.getText().toString().equals("SĐT: 0912345678")));
    }

    @Test
    void passwordChecksThenTheSmsGoesToThePlatform() throws Exception {
        ChangePasswordPopup popup = (ChangePasswordPopup) ui.changePasswordPopup.content;
        // The refusals cover an empty old password, a wrong old password and new passwords that
        // differ.
        String[][] refused = {{"", "x", "x", "Bạn hãy nhập đủ thông tin"}, {"wrong", "newpass1", "newpass1", "Mật khẩu cũ không đúng!"},
            {"secret1", "newpass1", "newpass2", "Mật khẩu không giống nhau!"}};
        for (String[] entry : refused) {
            // Each round reopens the password popup before filling it in.
            assertTrue(then(() -> { tap(find(ui.profilePopup.content, ChangePasswordButton.class)); type(popup.oldPasswordField, entry[0]);
                type(popup.newPasswordField, entry[1]); type(popup.retypePasswordField, entry[2]); tap(find(popup, ChangePasswordConfirmButton.class)); },
                    () -> message().equals(entry[3])), entry[3]);
        }
        java.util.List<String> sent = new java.util.ArrayList<>();
        auto.atm.asset.Notifier platform = ui.game.platform;
        // Each call is recorded as its method name, its first argument and its second argument;
        // the real platform is restored in finally.
        ui.game.platform = (auto.atm.asset.Notifier) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {auto.atm.asset.Notifier.class}, (proxy, method, args) -> sent.add(method.getName() + " " + args[0] + " to " + args[1]));
        try {
            assertTrue(then(() -> { tap(find(ui.profilePopup.content, ChangePasswordButton.class)); type(popup.oldPasswordField, "secret1");
                type(popup.newPasswordField, "newpass1"); type(popup.retypePasswordField, "newpass1"); tap(find(popup, ChangePasswordConfirmButton.class)); },
                    () -> ui.confirmPopup.getStage() != null));
            assertTrue(then(() -> tap(find(ui.confirmPopup.content, ConfirmLogoutButton.class)),
                    () -> sent.equals(java.util.List.of("sendMessage DMK " + GameState.getInstance().statistics.id + " secret1 newpass1 to 8085"))));
        } finally {
            ui.game.platform = platform;
        }
    }
}
