package auto.atm;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import standin.DesktopPlatform;

/**
 * Starts the game in a 960x540 window. The first argument, if given, is the server host;
 * without it the stored setting is used.
 */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(auto.atm.config.AppConfig.appName);
        // The 960x540 window is the screen size that the Slot seat coordinates are laid out for.
        config.setWindowedMode(960, 540);
        new Lwjgl3Application(new GameConfig(new DesktopPlatform(args.length > 0 ? args[0] : null)), config);
    }
}
