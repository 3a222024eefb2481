package auto.atm.popup;

import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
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
    static HeadlessGame run;
    static GameScreen ui;

    @BeforeAll
    static void logIn() throws Exception {
        run = new HeadlessGame();
        assertTrue(run.logIn("popupsA", "secret1", 20000));
        ui = run.game.ui;
        ui.loginMode = LoginState.SIGNED_IN; // as the login button sets it
    }

    @AfterAll
    static void close() throws Exception {
        run.close();
    }

    /** The first actor of this class under the group. */
    static <T> T find(Group group, Class<T> type) {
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
                if (l.getClass().getSimpleName().equals(listener)) {
                    return child;
                }
            }
            if (child instanceof Group && listening((Group) child, listener) != null) {
                return listening((Group) child, listener);
            }
        }
        return null;
    }

    /** Taps the actor as the stage would: a button's activate(), or the actor's click listener. */
    static void tap(Actor actor) {
        if (actor instanceof LabeledButton) {
            ((LabeledButton) actor).activate();
            return;
        }
        for (EventListener l : actor.getListeners()) {
            if (l instanceof auto.atm.component.ClickListener) {
                ((auto.atm.component.ClickListener) l).clicked(new auto.atm.component.InputEvent(), 0, 0);
            }
        }
    }

    /** Runs the action on the render thread, then waits for the condition. */
    static boolean then(Runnable action, java.util.function.BooleanSupplier condition) throws InterruptedException {
        Gdx.app.postRunnable(action);
        return run.await(condition);
    }

    static String message() {
        return ((MessageDialog) ui.messageBox.content).messageLabel.getText().toString();
    }

    static void type(auto.atm.ui.InputField field, String text) {
        field.setText(text);
    }

    @Test
    void avatarTapShowsTheProfile() throws Exception {
        PersonalInfoDialog dialog = (PersonalInfoDialog) ui.eventPanel.content;
        assertTrue(then(() -> tap(listening(ui.gameTableScreen.getRoot(), "ShowBalanceListener")),
                () -> ui.eventPanel.getStage() != null && dialog.goldLabel.getText().toString().equals(
                        GameState.formatCount(GameState.getInstance().statistics.gold) + " Gold")
                        && dialog.diamondLabel.getText().toString().equals("ID: " + GameState.getInstance().statistics.id)));
    }

    @Test
    void renameChecksThenTheReplyRenames() throws Exception {
        NameDialog dialog = (NameDialog) ui.mailPanel.content;
        LabeledButton save = find(dialog, SaveNameButton.class);
        String[][] refused = {{"", "Nhập vào tên mới"}, {"ab$cd", "Tên không được chứa ký tự đặc biệt!"},
            {"abc", "Tên phải nhiều hơn 4 và ít hơn 20 ký tự"}};
        for (String[] entry : refused) {
            assertTrue(then(() -> { tap(find(ui.eventPanel.content, ChangeNameButton.class)); type(dialog.nameField, entry[0]); tap(save); },
                    () -> message().equals(entry[1])), entry[1]);
        }
        assertTrue(then(() -> { type(dialog.nameField, "Khang2024"); tap(save); },
                () -> GameState.getInstance().statistics.nickname.equals("Khang2024")));
    }

    @Test
    void avatarChoiceIsSentOnlyWhenNew() throws Exception {
        AvatarPopup popup = (AvatarPopup) ui.giftPanel.content;
        java.util.List<AvatarItemButton> avatars = findAll(popup, AvatarItemButton.class);
        int current = GameState.getInstance().statistics.avatarIndex;
        assertTrue(then(() -> { tap(find(ui.eventPanel.content, ChangeAvatarButton.class)); tap(avatars.get(current)); },
                () -> message().equals("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!")));
        int next = (current + 3) % avatars.size();
        assertTrue(then(() -> tap(avatars.get(next)), () -> GameState.getInstance().statistics.avatarIndex == next));
    }
}
