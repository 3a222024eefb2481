package auto.atm.chat.bubble;

import auto.atm.ui.LabeledButton;

/**
 * Opens the settings popup only if it is not already visible.
 */
final class AutoOpenPanelButton extends LabeledButton {

    final GameTable view;

    AutoOpenPanelButton(GameTable gameTable, com.badlogic.gdx.graphics.g2d.TextureRegion icon) {
        super(icon);
        this.view = gameTable;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        if (!this.view.context.settingsPopup.shown) {
            this.view.context.settingsPopup.show();
        }
    }
}
