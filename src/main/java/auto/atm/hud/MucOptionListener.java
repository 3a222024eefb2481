/*
 * Click handler for a MucOption. It stores the option's amount in the static
 * LobbyContext.selectedMuc, shows the loading popup, collapses the list, relabels the toggle
 * button and sends a cancel packet. It then moves the selection highlight from the lobby's
 * previous option to this one.
 */
package auto.atm.hud;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

final class MucOptionListener extends ClickListener {
    final MucOption option;
    final LobbyContext lobby;
    final MucPopup popup;

    MucOptionListener(MucOption option, LobbyContext lobby, MucPopup popup) {
        this.option = option;
        this.lobby = lobby;
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        LobbyContext.selectedMuc = this.option.value;
        this.option.lobby.context.loadingPopup.show();
        this.popup.hide();
        if (this.option.value == 0L) {
            this.popup.toggleButton.setTextLater("Tất cả MC");
        }
        else {
            this.popup.toggleButton.setTextLater(GameState.formatCount(this.option.value) + " Gold");
        }
        PacketSender.sendCancel();
        // selectedOption is null before the first pick, so an old highlight is cleared only when
        // one exists.
        if (this.option.lobby.selectedOption != null) {
            this.option.lobby.selectedOption.setSelected(false);
        }
        this.option.lobby.selectedOption = this.option;
        this.option.setSelected(true);
        this.popup.selectBorder.setVisible(false);
        super.clicked(event, x, y);
    }
}
