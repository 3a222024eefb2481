/*
 * Rules-tab button of a RulesDialog: activating it shows rule 2 and gives all ten of the dialog's
 * tab buttons an explicit state, with only tabPoker selected.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class TabButton2 extends LabeledButton {
    /**
     * Dialog whose rule view and tab buttons activate() updates.
     */
    final RulesDialog tabs;
    final SupportPopup context;

    TabButton2(RulesDialog tabs, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color, SupportPopup context) {
        super(text, region, font, color);
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public final void activate() {
        // showRule runs first, then every tab gets a state, so whichever tab was selected before
        // is cleared without being tracked.
        tabs.showRule(2);
        tabs.tabPoker.setSelectedAnimated(true, false);
        tabs.tabLieng.setSelectedAnimated(false, false);
        tabs.tabMauBinh.setSelectedAnimated(false, false);
        tabs.tabXiTo.setSelectedAnimated(false, false);
        tabs.tabBaCay.setSelectedAnimated(false, false);
        tabs.tabTienLen.setSelectedAnimated(false, false);
        tabs.tabPhom.setSelectedAnimated(false, false);
        tabs.tabSam.setSelectedAnimated(false, true);
        tabs.tabXocDia.setSelectedAnimated(false, false);
        tabs.tabTaiXiu.setSelectedAnimated(false, false);
    }
}
