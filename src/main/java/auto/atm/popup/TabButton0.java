/*
 * Rules-tab button of a RulesDialog: activating it shows rule 0 and gives all ten of the dialog's
 * tab buttons an explicit state, with only tabTienLen selected.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class TabButton0 extends LabeledButton {
    /**
     * Dialog whose rule view and tab buttons activate() updates.
     */
    final RulesDialog tabs;
    final SupportPopup context;

    TabButton0(RulesDialog tabs, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color, SupportPopup context) {
        super(text, region, font, color);
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public final void activate() {
        // showRule runs first, then every tab gets a state, so whichever tab was selected before
        // is cleared without being tracked.
        tabs.showRule(0);
        tabs.tabPoker.setSelectedAnimated(false, false);
        tabs.tabLieng.setSelectedAnimated(false, false);
        tabs.tabMauBinh.setSelectedAnimated(false, false);
        tabs.tabXiTo.setSelectedAnimated(false, false);
        tabs.tabBaCay.setSelectedAnimated(false, false);
        tabs.tabTienLen.setSelectedAnimated(true, false);
        tabs.tabPhom.setSelectedAnimated(false, false);
        tabs.tabSam.setSelectedAnimated(false, true);
        tabs.tabXocDia.setSelectedAnimated(false, false);
        tabs.tabTaiXiu.setSelectedAnimated(false, false);
    }
}
