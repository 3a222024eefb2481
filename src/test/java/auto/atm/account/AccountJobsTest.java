/*
 * Drives the login screen's account jobs end to end. Each test starts a fresh HeadlessGame and
 * waits until the login popup is on a stage with the connection up. It then acts only through
 * actions posted to the render thread. Helpers tap actors at their centres, press on-screen
 * keyboard keys by their captions, and find actors by class name or label text, so every input
 * goes through the listeners a real touch would reach. Results are checked by polling with
 * HeadlessGame.await, because server replies arrive asynchronously.
 */
package auto.atm.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.packet.PacketSender;
import auto.atm.popup.BasePopup;
import auto.atm.ui.TextField;
import auto.atm.ui.account.HomeView;
import auto.atm.ui.account.LoginContent;
import auto.atm.ui.account.RegisterContent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import java.util.function.Predicate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Accounts;

/** The account jobs of the login screen, from the program's start against the stand-in server. */
class AccountJobsTest {
    /**
     * Recreated for each test by start, which remembersTheNameAndPasswordAtTheNextStart also calls
     * itself after closing the first run.
     */
    HeadlessGame run;

    @BeforeEach
    void start() throws Exception {
        run = new HeadlessGame();
        // Also waits for the login popup, which HomeView.showFade shows, so tests can use its
        // fields at once.
        assertTrue(run.await(() -> run.game.ui != null && run.game.ui.activeScreen instanceof HomeView
                && Connection.getInstance().connected && shown(run.game.ui.loginPopup)));
    }

    @AfterEach
    void stop() throws Exception {
        // Exits the app, disconnects and closes the server; HeadlessGame resets the game's statics
        // so the next run starts from the same state.
        run.close();
    }

    @Test
    void logsInWithTheLoginForm() throws Exception {
        // The account must exist before the login packet goes out; its 120000 gold is later
        // expected in the lobby as 120,000.
        Accounts.add("player1", "secret1", 120000);
        LoginContent login = (LoginContent) run.game.ui.loginPopup.content;
        // a remembered name is typed on at its end, and Next moves on to the password
        onRender(() -> {
            login.nameField.setText("play");
            login.passwordField.setText("");
            // Keys typed after this tap go to the name field, after the text set above, which
            // gives player1.
            tap(login.nameField);
            "er1".chars().forEach(c -> tap(key(String.valueOf((char) c))));
            tap(key("Next"));
            "secret1".chars().forEach(c -> tap(key(String.valueOf((char) c))));
            tap(key("Done"));
            // Found by simple class name, so renaming that class breaks this lookup.
            tap(find(login, a -> a.getClass().getSimpleName().equals("LoginSubmitButton")));
        });
        // Both the name and the grouped amount must appear as whole label texts on the lobby.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.lobbyScreen
                && shows(run.game.ui.lobbyScreen.getRoot(), "player1") && shows(run.game.ui.lobbyScreen.getRoot(), "120,000")));
    }

    /** The login reply can arrive before the frame that shows the loading popup; the popup must still close. */
    @Test
    void aReplyBeforeTheNextFrameStillClosesTheLoadingPopup() throws Exception {
        // Show and hide run in one posted action, so no frame is drawn between them.
        onRender(() -> {
            run.game.ui.loadingPopup.show();
            run.game.ui.loadingPopup.hide();
        });
        // A fixed wait instead of await, because the popup must stay hidden across many frames,
        // not just be hidden once.
        Thread.sleep(1000);
        assertFalse(shown(run.game.ui.loadingPopup));
    }

    @Test
    void registersWithTypedTextAndTheKeyboardsNextKey() throws Exception {
        // ServerActionButton on the home screen is the register button that AccountPanel builds.
        onRender(() -> tap(find(run.game.ui.homeScreen.getRoot(), a -> a.getClass().getSimpleName().equals("ServerActionButton"))));
        assertTrue(run.await(() -> shown(run.game.ui.registerPopup)));
        RegisterContent form = (RegisterContent) run.game.ui.registerPopup.content;
        // Form heights after each Next, recorded on the render thread and compared once the lobby
        // is reached.
        float[] raised = new float[2];
        onRender(() -> {
            tap(form.nameField);
            "newbie1".chars().forEach(c -> run.game.ui.frontStage.keyTyped((char) c));
            tap(key("Next"));
            raised[0] = form.getY();
            "pass12".chars().forEach(c -> tap(key(String.valueOf((char) c))));
            tap(key("Next"));
            raised[1] = form.getY();
            "pass12".chars().forEach(c -> run.game.ui.frontStage.keyTyped((char) c));
            tap(key("Done"));
            tap(find(form, a -> a.getClass().getSimpleName().equals("RegisterSubmitButton")));
        });
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.lobbyScreen
                && shows(run.game.ui.lobbyScreen.getRoot(), "newbie1")));
        // The confirm field holds exactly pass12, so the last keys went to it and not back into
        // the password field.
        assertEquals("pass12", form.confirmField.getText());
        assertEquals(raised[0], raised[1]); // each Next keeps the form where the first raised it
    }

    @Test
    void forgotPasswordShowsTheServersReply() throws Exception {
        Accounts.add("forgetful", "secret1", 0);
        LoginContent login = (LoginContent) run.game.ui.loginPopup.content;
        onRender(() -> tap(find(login, a -> a.getClass().getSimpleName().equals("ForgotPasswordButton"))));
        assertTrue(run.await(() -> shown(run.game.ui.passwordRecoveryPopup)));
        onRender(() -> {
            ((TextField) find(run.game.ui.passwordRecoveryPopup.content, a -> a instanceof TextField)).setText("forgetful");
            tap(find(run.game.ui.passwordRecoveryPopup.content, a -> a.getClass().getSimpleName().equals("SubmitUsernameButton")));
        });
        assertTrue(run.await(() -> shown(run.game.ui.messageBox)
                && shows(run.game.ui.messageBox, "Mật khẩu của tài khoản forgetful đã được gửi về số điện thoại đăng ký.")));
    }

    @Test
    void remembersTheNameAndPasswordAtTheNextStart() throws Exception {
        Accounts.add("keeper1", "secret1", 0);
        // The setting persists between runs, so it is tapped only if it is off; otherwise a tap
        // would untick it.
        if (!run.game.preferences.isRememberPassword()) {
            onRender(() -> tap(find(run.game.ui.loginPopup.content, a -> a.getClass().getSimpleName().equals("RememberPasswordButton"))));
        }
        submitLogin("keeper1", "secret1");
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.lobbyScreen));
        // Closes this game and starts another with the same preferences directory, as a restart
        // would; stop later closes the second one.
        run.close();
        start();
        LoginContent login = (LoginContent) run.game.ui.loginPopup.content;
        assertEquals("keeper1", login.nameField.getText());
        assertEquals("secret1", login.passwordField.getText());
        // unticked, the password is forgotten
        onRender(() -> tap(find(login, a -> a.getClass().getSimpleName().equals("RememberPasswordButton"))));
        // Unticking must clear both the flag and the stored password.
        assertTrue(run.await(() -> !run.game.preferences.isRememberPassword() && run.game.preferences.getPassword().isEmpty()));
    }

    @Test
    void logsOutWithTheBackButtonAndTheBackKey() throws Exception {
        assertTrue(run.logIn("leaver1", "secret1", 0));
        // Expected to lead back to the login screen with the connection dropped.
        onRender(() -> tap(find(run.game.ui.lobbyScreen.getRoot(), a -> a.getClass().getSimpleName().equals("ConfirmLeaveAction"))));
        assertTrue(run.await(() -> run.game.ui.activeScreen instanceof HomeView && shown(run.game.ui.loginPopup)
                && !Connection.getInstance().connected));
        // The account already exists, so the login packet is sent directly instead of through
        // logIn.
        onRender(() -> PacketSender.login("leaver1", "secret1", ""));
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.lobbyScreen));
        onRender(() -> run.game.ui.lobbyScreen.keyDown(Input.Keys.BACK));
        assertTrue(run.await(() -> run.game.ui.activeScreen instanceof HomeView && shown(run.game.ui.loginPopup)));
    }

    @Test
    void quitsAfterTheConfirmDialog() throws Exception {
        // The render thread, captured inside a posted action so the test can wait for it to end.
        Thread[] loop = new Thread[1];
        onRender(() -> {
            loop[0] = Thread.currentThread();
            // ESCAPE is one of the two keys HomeView.keyDown answers with the confirm popup.
            run.game.ui.homeScreen.keyDown(Input.Keys.ESCAPE);
        });
        // The same text that HomeView.keyDown passes to confirmPopup.
        assertTrue(run.await(() -> shown(run.game.ui.confirmPopup) && shows(run.game.ui.confirmPopup, "Bạn có muốn thoát game không?")));
        onRender(() -> tap(find(run.game.ui.confirmPopup.content, a -> a.getClass().getSimpleName().equals("ConfirmLogoutButton"))));
        // Quitting must end the render loop within 20 s; join returns either way, so isAlive
        // decides the result.
        loop[0].join(20000);
        assertFalse(loop[0].isAlive());
        assertFalse(Connection.getInstance().connected);
    }

    @Test
    void formChecksAndRefusalsShowTheirMessages() throws Exception {
        Accounts.add("taken01", "secret1", 0);
        // Compared after the first two refusals, which must leave pendingText untouched.
        String before = GameState.getInstance().pendingText;
        // An empty password, then a five-letter name; each must bring up its own message.
        submitLogin("player", "");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Bạn chưa nhập tên đăng nhập hoặc mật khẩu")));
        submitLogin("short", "secret1");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Tên đăng nhập phải lớn hơn 5 ký tự")));
        assertEquals(before, GameState.getInstance().pendingText);
        // This refusal depends on the taken01 account added above.
        submitLogin("taken01", "wrong!");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Sai tên đăng nhập hoặc mật khẩu!")));
        onRender(() -> tap(find(run.game.ui.homeScreen.getRoot(), a -> a.getClass().getSimpleName().equals("ServerActionButton"))));
        assertTrue(run.await(() -> shown(run.game.ui.registerPopup)));
        RegisterContent form = (RegisterContent) run.game.ui.registerPopup.content;
        // First the passwords differ, then the name is one that already exists; each must show its
        // own message.
        submitRegister(form, "taken01", "secret1", "secret2");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Mật khẩu không trùng khớp, bạn vui lòng nhập lại!")));
        submitRegister(form, "taken01", "secret1", "secret1");
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Tên đăng nhập đã tồn tại!")));
        onRender(() -> tap(find(run.game.ui.loginPopup.content, a -> a.getClass().getSimpleName().equals("ForgotPasswordButton"))));
        assertTrue(run.await(() -> shown(run.game.ui.passwordRecoveryPopup)));
        // Submitted with the name field still empty.
        onRender(() -> tap(find(run.game.ui.passwordRecoveryPopup.content, a -> a.getClass().getSimpleName().equals("SubmitUsernameButton"))));
        assertTrue(run.await(() -> shows(run.game.ui.messageBox, "Nhập vào tên đăng nhập!")));
        // None of the attempts may reach the lobby.
        assertNotEquals(run.game.ui.lobbyScreen, run.game.ui.activeScreen);
    }

    /** Types into the login form and presses its login button. */
    void submitLogin(String name, String password) {
        // The fields are set directly rather than typed, so the keyboard plays no part here.
        LoginContent login = (LoginContent) run.game.ui.loginPopup.content;
        onRender(() -> {
            login.nameField.setText(name);
            login.passwordField.setText(password);
            tap(find(login, a -> a.getClass().getSimpleName().equals("LoginSubmitButton")));
        });
    }

    void submitRegister(RegisterContent form, String name, String password, String confirm) {
        onRender(() -> {
            form.nameField.setText(name);
            form.passwordField.setText(password);
            form.confirmField.setText(confirm);
            tap(find(form, a -> a.getClass().getSimpleName().equals("RegisterSubmitButton")));
        });
    }

    /**
     * Posted actions run in posting order, so a later onRender sees the changes made by an earlier
     * one.
     */
    void onRender(Runnable action) {
        Gdx.app.postRunnable(action);
    }

    /** The on-screen keyboard's key showing this text. */
    TextButton key(String text) {
        // Returns null when no key shows that text, and tap then throws on the null actor.
        return (TextButton) find(run.game.ui.keyboard, a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text));
    }

    /** Touches the actor's centre and lifts, on the actor the stage would hit there. */
    static void tap(Actor actor) {
        // touch fires down and up on whatever actor the hit test finds at the centre, so a child
        // covering the centre receives the tap.
        HeadlessGame.touch(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /**
     * Depth-first, checking the actor before its children; returns the first match or null.
     */
    static Actor find(Actor actor, Predicate<Actor> match) {
        if (match.test(actor)) {
            return actor;
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shown(BasePopup popup) {
        // A popup counts as shown while it is attached to a stage.
        return popup.getStage() != null;
    }

    /** Whether a label under the actor shows the text. */
    static boolean shows(Actor actor, String text) {
        // Only a label whose whole text equals the given text counts.
        return find(actor, a -> a instanceof Label && ((Label) a).getText().toString().equals(text)) != null;
    }
}
