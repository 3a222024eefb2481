package auto.atm.chat.bubble;

import auto.atm.settings.UserSettings;
import auto.atm.ui.LabeledButton;

/**
 * If the loader is already sent, it is hidden. Otherwise the sound and music settings decide
 * between an immediate request and one of two confirm prompts.
 */
final class LeaveTableButton extends LabeledButton {

    final GameTable view;

    LeaveTableButton(GameTable view, String str) {
        super(str);
        this.view = view;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        if (this.view.screen.resourceLoader.sent) {
            this.view.screen.resourceLoader.hide();
        } else if (UserSettings.isSoundEnabled()) {
            // Sound on with music off sends the request straight away and sets music on, with no
            // prompt.
            if (!UserSettings.isMusicEnabled()) {
                auto.atm.packet.PacketSender.sendEmptyRequest();
                UserSettings.setMusicEnabled(true);
                return;
            }
            this.view.screen.avatarPanel.showConfirm("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveYesListener(this));
        } else {
            this.view.screen.avatarPanel.showConfirm("Bạn có muốn rời bàn không?", new LeaveNoListener(this));
        }
    }
}
