/*
 * Icon button that toggles a side panel: the chipLayer LiengPanel on a CardTable, or the cardLayer
 * MauThauPanel on any other table. A visible panel slides out. A hidden one is made visible,
 * placed one panel width past the left edge, moved to the origin over 0.5 s, followed by its show
 * action, and brought to the front.
 */
package auto.atm.chat.bubble;

import auto.atm.cards.table.CardTable;
import auto.atm.component.Actions;
import auto.atm.popup.LiengPanel;
import auto.atm.popup.LiengPanelShowAction;
import auto.atm.popup.MauThauPanel;
import auto.atm.popup.MauThauPanelShowAction;
import auto.atm.ui.LabeledButton;

final class SlideInPanelButton extends LabeledButton {
    final GameTable view;

    SlideInPanelButton(GameTable gameTable, com.badlogic.gdx.graphics.g2d.TextureRegion icon) {
        super(icon);
        this.view = gameTable;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        // instanceof checks the runtime type, so any CardTable subclass also takes the Lieng
        // branch.
        if (this.view instanceof CardTable) {
            if (this.view.chipLayer.visible) {
                this.view.chipLayer.slideOut();
            } else {
                LiengPanel liengPanel = this.view.chipLayer;
                liengPanel.setVisible(true);
                // Example: a panel 400 wide starts at x = -400, so it enters entirely from the
                // left.
                liengPanel.setPosition(-liengPanel.getWidth(), 0.0f);
                liengPanel.addAction(Actions.sequence(Actions.moveTo(0.0f, 0.0f, 0.5f), new LiengPanelShowAction(liengPanel)));
                this.view.chipLayer.toFront();
            }
        } else if (this.view.cardLayer.visible) {
            this.view.cardLayer.slideOut();
        } else {
            MauThauPanel mauThauPanel = this.view.cardLayer;
            mauThauPanel.setVisible(true);
            mauThauPanel.setPosition(-mauThauPanel.getWidth(), 0.0f);
            mauThauPanel.addAction(Actions.sequence(Actions.moveTo(0.0f, 0.0f, 0.5f), new MauThauPanelShowAction(mauThauPanel)));
            this.view.cardLayer.toFront();
        }
    }
}
