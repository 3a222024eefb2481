/*
 * Icon button on a GameTable. Activating it places the shared chat panel at the origin on the back
 * stage, raises it, and shows it through a ShowPanelTask posted to run later.
 */
package auto.atm.chat.bubble;

import auto.atm.component.Stage;
import auto.atm.core.GameState;
import auto.atm.ui.ChatPanel;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.ShowPanelTask;

/**
 * Opens the chat panel unless paused or already sent, hiding every chip badge first.
 */
final class ShowBoardButton extends LabeledButton {

    final GameTable view;

    ShowBoardButton(GameTable gameTable, com.badlogic.gdx.graphics.g2d.TextureRegion icon) {
        super(icon);
        this.view = gameTable;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        if (!GameState.getInstance().paused && !this.view.context.chatPanel.sent) {
            for (int i = 0; i < this.view.seats.length; i++) {
                this.view.seats[i].chipBadge.setVisible(false);
            }
            ChatPanel chatPanel = this.view.context.chatPanel;
            Stage stage = this.view.context.backStage;
            chatPanel.setPosition(0.0f, 0.0f);
            // The panel is added to the back stage only when its host's ui is non-null; it is
            // raised with toFront in either case.
            if (chatPanel.host.ui != null) {
                stage.addActor(chatPanel);
            }
            this.view.context.chatPanel.toFront();
            ChatPanel loader = this.view.context.chatPanel;
            new EmptyConfirmListener(this);
            // The show step is queued with postRunnable, so it runs on the application thread
            // after this handler returns.
            com.badlogic.gdx.Gdx.app.postRunnable(new ShowPanelTask(loader));
        }
    }
}
