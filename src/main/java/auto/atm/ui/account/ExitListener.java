/*
 * A callback that acts only when AppConfig.fastMode is set. It then disconnects from the server,
 * disposes the panel loader's current texture if one exists, and exits the libGDX application.
 */
package auto.atm.ui.account;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.net.Connection;

final class ExitListener implements Callback {
    final AccountPanel panel;

    ExitListener(AccountPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            Connection.getInstance().disconnect();
            if (this.panel.loader.current != null) {
                this.panel.loader.current.texture.dispose();
            }

            com.badlogic.gdx.Gdx.app.exit();
        }

    }
}
