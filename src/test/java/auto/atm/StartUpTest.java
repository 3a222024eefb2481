package auto.atm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.net.Connection;
import auto.atm.scene.BaseScreen;
import auto.atm.ui.account.HomeView;
import org.junit.jupiter.api.Test;

/** The player starts the game: it loads, connects and opens the login screen. */
class StartUpTest {

    @Test
    void loadsConnectsAndOpensTheLoginScreen() throws Exception {
        HeadlessGame run = new HeadlessGame();
        try {
            // Start-up is done once the login screen is active and the connection is open.
            assertTrue(run.await(() -> run.game.ui != null && run.game.ui.activeScreen instanceof HomeView
                    && Connection.getInstance().connected));
            // a larger window shows the same 960x540 screen, scaled up
            HeadlessGame.post(() -> run.game.getScreen().resize(1920, 1080));
            // The world width stays 960 while the screen width follows the new 1920 window.
            assertTrue(run.await(() -> ((BaseScreen) run.game.getScreen()).viewport.getWorldWidth() == 960f
                    && ((BaseScreen) run.game.getScreen()).viewport.getScreenWidth() == 1920));
        } finally {
            run.close();
        }
    }
}
