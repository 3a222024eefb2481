package auto.atm;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.config.AppConfig;
import auto.atm.hud.LobbyContext;
import auto.atm.net.Connection;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.account.HomeView;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import auto.atm.component.Label;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import standin.DesktopPlatform;
import standin.Accounts;
import standin.GameServer;

/** Runs the real GameConfig on the headless backend, with no display, against the stand-in server on a free port. */
public final class HeadlessGame {
    final GameServer server;
    public final GameConfig game;
    final HeadlessApplication app;

    public HeadlessGame() throws Exception {
        // the game keeps these in statics: each run starts with the table list unfiltered, no leave registered, no notices
        // waiting and the store switch not yet sent
        LobbyContext.filterOn = false;
        LobbyContext.selectedMuc = 0L;
        auto.atm.model.GameState.setLeaveRegistered(false);
        auto.atm.hud.HomeScreen.resetRequested = false;
        // LobbyTest sets this to 0 to turn top-up on and then puts back 10, so each run starts at
        // 10.
        auto.atm.core.GameState.getInstance().maxCount = 10;
        // Port 0 lets the server take any free port, and its real port is read back below.
        server = new GameServer(0);
        // The server answers on its own thread while test threads sleep in await.
        new Thread(server).start();
        // Set before GameConfig is made, so the game knows where to connect.
        AppConfig.serverPort = server.port();
        // no display: GL calls do nothing, made objects get id 1, and shaders report that they compiled and linked
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    // Status queries report success only for compile and link status. The buffer
                    // is the third argument and the queried name is the second.
                    if (method.getName().matches("glGet(Shader|Program)iv")) {
                        ((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_COMPILE_STATUS
                                || (Integer) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
                    }
                    Class<?> type = method.getReturnType();
                    // Any other return type, such as String, gets null.
                    return type == int.class ? (method.getName().matches("gl(Create|Gen).*") ? 1 : 0) : type == boolean.class ? false : type == float.class ? 0f : null;
                });
        // The loopback address keeps the game on this machine, where the server listens.
        game = new GameConfig(new DesktopPlatform("127.0.0.1"));
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // At 60 updates a second, a posted runnable runs within about 17 ms (1000 / 60).
        config.updatesPerSecond = 60;
        // the tests keep their stored settings apart from the game's own
        config.preferencesDirectory = ".prefs/atm-tests/";
        // This starts the render loop on its own thread. From here on, the game is touched only
        // through postRunnable.
        app = new HeadlessApplication(game, config);
    }

    /** Waits up to 20 s for the condition, checked on the render thread. */
    public boolean await(BooleanSupplier condition) throws InterruptedException {
        // 200 tries of 100 ms make the 20 s limit.
        for (int i = 0; i < 200; i++) {
            boolean[] met = new boolean[1];
            // Each try has a fresh array, so an answer that lands after the sleep is dropped and
            // the next try asks again.
            Gdx.app.postRunnable(() -> met[0] = condition.getAsBoolean());
            Thread.sleep(100);
            if (met[0]) {
                return true;
            }
        }
        return false;
    }

    /** Logs in as the login button does, with an account made in the stand-in, and waits for the lobby. */
    public boolean logIn(String name, String password, long gold) throws InterruptedException {
        Accounts.add(name, password, gold);
        // Logging in needs the login screen shown and the connection open.
        if (!await(() -> game.ui != null && game.ui.activeScreen instanceof HomeView && Connection.getInstance().connected)) {
            return false;
        }
        Gdx.app.postRunnable(() -> PacketSender.login(name, password, ""));
        return await(() -> game.ui.activeScreen == game.ui.lobbyScreen);
    }

    /** Every actor of the named class under the root, in drawing order. */
    public static List<Actor> find(Group root, String className) {
        List<Actor> found = new ArrayList<>();
        for (Actor child : root.getChildren()) {
            // Matching is by simple name, so same-named classes from any package are found.
            if (child.getClass().getSimpleName().equals(className)) {
                found.add(child);
            }
            // A group is listed before its own children.
            if (child instanceof Group) {
                found.addAll(find((Group) child, className));
            }
        }
        return found;
    }

    /** The texts of the labels under the actor. */
    public static String texts(Actor actor) {
        // Each label's text is followed by "|", which STATS and the tests' startsWith checks rely
        // on.
        StringBuilder text = new StringBuilder(actor instanceof Label ? ((Label) actor).getText() + "|" : "");
        if (actor instanceof Group) {
            ((Group) actor).getChildren().forEach(child -> text.append(texts(child)));
        }
        return text.toString();
    }

    /** What texts() finds in the info popup once a player's stats came: games played, win rate, most gold, the date it was reached. */
    public static final String STATS = "(?s).*\\|Số ván đấu: \\d+\\|Tỷ lệ thắng: [\\d.,]+%\\|Số Gold lớn nhất: [\\d,]+[KM]?\\|Cập nhật: \\d\\d/\\d\\d/\\d{4}\\|.*";

    /** Clicks as the stage would: the actor's own click listener. */
    public static void click(Actor actor) {
        // Only ClickListeners are called, with an empty event at 0,0, so hit testing and touch
        // events are skipped.
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
            }
        }
    }

    /** Picks the game at that place of the lobby grid, waits for its five tables and clicks the row. */
    public void joinTable(int tile, int row) throws InterruptedException {
        // tile counts the SendCommandAction buttons in drawing order.
        post(() -> ((LabeledButton) find(game.ui.lobbyScreen.getRoot(), "SendCommandAction").get(tile)).activate());
        // Five rows mean the table list reply has been built.
        if (!await(() -> find(game.ui.tableListScreen.getRoot(), "TableSlot").size() == 5)) {
            throw new AssertionError("the table list did not come");
        }
        post(() -> click(find(game.ui.tableListScreen.getRoot(), "TableSlot").get(row)));
    }

    /** Touches the actor at its local point as the stage does: down and up on the actor hit there (else the actor); true if the down was taken. */
    public static boolean touch(Actor actor, float x, float y) {
        // With touchable true, only touchable actors can be hit.
        Actor hit = actor.hit(x, y, true);
        Actor target = hit != null ? hit : actor;
        // Events carry stage coordinates, as the stage would set on a real touch.
        com.badlogic.gdx.math.Vector2 at = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(x, y));
        boolean taken = false;
        for (com.badlogic.gdx.scenes.scene2d.InputEvent.Type type : new com.badlogic.gdx.scenes.scene2d.InputEvent.Type[] {
                com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown, com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp}) {
            com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
            event.setType(type);
            event.setStageX(at.x);
            event.setStageY(at.y);
            // fire runs the capture and bubble phases, so the listeners of the target's parents
            // also see the event.
            target.fire(event);
            // Only the down's handled flag counts. The up is sent either way.
            taken |= type == com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown && event.isHandled();
        }
        return taken;
    }

    /** Runs on the render thread. */
    public static void post(Runnable action) {
        Gdx.app.postRunnable(action);
    }

    public void close() throws Exception {
        app.exit();
        // Connection is a single instance that outlives the game, so it is closed here before the
        // next run connects.
        Connection.getInstance().disconnect();
        server.close();
    }
}
