package auto.atm;

import auto.atm.config.AppConfig;
import auto.atm.net.Connection;
import auto.atm.packet.PacketSender;
import auto.atm.ui.account.HomeView;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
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
        server = new GameServer(0);
        new Thread(server).start();
        AppConfig.serverPort = server.port();
        // no display: GL calls do nothing, made objects get id 1, and shaders report that they compiled and linked
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    if (method.getName().matches("glGet(Shader|Program)iv")) {
                        ((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_COMPILE_STATUS
                                || (Integer) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
                    }
                    Class<?> type = method.getReturnType();
                    return type == int.class ? (method.getName().matches("gl(Create|Gen).*") ? 1 : 0) : type == boolean.class ? false : type == float.class ? 0f : null;
                });
        game = new GameConfig(new DesktopPlatform("127.0.0.1"));
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        // the tests keep their stored settings apart from the game's own
        config.preferencesDirectory = ".prefs/atm-tests/";
        app = new HeadlessApplication(game, config);
    }

    /** Waits up to 20 s for the condition, checked on the render thread. */
    public boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            boolean[] met = new boolean[1];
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
        if (!await(() -> game.ui != null && game.ui.activeScreen instanceof HomeView && Connection.getInstance().connected)) {
            return false;
        }
        Gdx.app.postRunnable(() -> PacketSender.login(name, password, ""));
        return await(() -> game.ui.activeScreen == game.ui.gameTableScreen);
    }

    public void close() throws Exception {
        app.exit();
        Connection.getInstance().disconnect();
        server.close();
    }
}
