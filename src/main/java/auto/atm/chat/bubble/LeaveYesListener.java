package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.settings.UserSettings;

/**
 * Confirmed cancel: sends the empty request and clears the music flag, in fastMode only.
 */
final class LeaveYesListener implements auto.atm.asset.Callback {

    final LeaveTableButton parent;

    LeaveYesListener(LeaveTableButton button) {
        this.parent = button;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            this.parent.view.screen.welcomePanel.hide();
            auto.atm.packet.PacketSender.sendEmptyRequest();
            UserSettings.setMusicEnabled(false);
        }
    }
}
