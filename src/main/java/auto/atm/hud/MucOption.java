/*
 * One selectable entry in the MucPopup list, holding an amount and showing it as text over a
 * highlight image that is visible only while the entry is selected. Clicks go to a
 * MucOptionListener, which records the choice.
 */
package auto.atm.hud;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;

public final class MucOption extends Group {
    final LobbyContext lobby;
    long value;
    Image icon;
    Label label;

    public MucOption(LobbyContext lobby, long value, MucPopup popup) {
        this.lobby = lobby;
        this.value = value;
        this.icon = new Image(Assets.getInstance().atlas.findRegion("btn_mc"));
        this.setSize(this.icon.getWidth(), this.icon.getHeight());
        this.addActor(this.icon);
        this.icon.setVisible(false);
        (this.label = new Label((value == 0L) ? "Tất cả mức cược" : (GameState.formatFull(this.value) + " Gold"), Assets.getInstance().bodyLabelStyle)).setSize(this.icon.getWidth(), this.icon.getHeight());
        this.label.setAlignment(1);
        this.addActor(this.label);
        this.addListener(new MucOptionListener(this, lobby, popup));
    }

    public final void setSelected(boolean selected) {
        this.icon.setVisible(selected);
    }
}
