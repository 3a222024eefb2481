/*
 * Support dialog with two tabs. It has a full-screen nine-patch background, a close button, an
 * animated icon, the player's gold and an ID badge, plus Hotline and rules tab buttons on the
 * left. init builds everything. The support info group and the rules dialog both start hidden and
 * right-aligned, and selectTab shows one of them and marks the matching button selected.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.image.AnimatedImage;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class SupportPopup extends AnimatedDialog {

    /**
     * Holds the player's formatted gold count, set when init runs.
     */
    Label nameLabel;
    Label idLabel;

    SupportInfoGroup supportInfo;
    private LabeledButton hotlineButton;
    private LabeledButton guideButton;
    private RulesDialog rulesPanel;

    public SupportPopup(GameConfig game, BasePopup owner) {
        super(game, owner);
    }

    @Override
    public final void init() {
        // Nine-patch with split values 5, 5, 100 and 100, stretched to the full screen size.
        com.badlogic.gdx.graphics.g2d.NinePatch drawable = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        Image bg = new Image(drawable);
        bg.setSize(GameConfig.width, GameConfig.height);
        addActor(bg);

        setSize(bg.getWidth(), bg.getHeight());
        // The centre origin makes any scale action on this dialog pivot around its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        final LabeledButton closeButton = new CloseButton3(this, "ic_x");
        addActor(closeButton);
        // The close button is pinned to the top-right corner, 4 in from the right edge and 2 down
        // from the top.
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0f, getHeight() - closeButton.getHeight() - 2.0f);

        final AnimatedImage icon = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_hotro2"), 0.3f);
        icon.playing = true;
        icon.setPosition(20.0f, getHeight() - icon.getHeight() - 10.0f);
        addActor(icon);

        final Image gold = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        addActor(gold);

        final Image idBgIcon = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        addActor(idBgIcon);

        // Gold sits at x = 570 near the top. The ID badge goes to its left with a 15 gap and sits
        // 5 lower.
        gold.setPosition(570, getHeight() - gold.getHeight() - 10.0f);
        idBgIcon.setPosition(gold.getX() - idBgIcon.getWidth() - 15, gold.getY() - 5);

        nameLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle);
        nameLabel.setColor(Color.YELLOW);
        // The gold text box is 60 narrower than the gold image and shifted 35 to the right, so it
        // stays inside the image bounds.
        nameLabel.setSize(gold.getWidth() - 60, gold.getHeight());
        nameLabel.setAlignment(1);
        nameLabel.setPosition(gold.getX() + 35, gold.getY());
        addActor(nameLabel);

        idLabel = new Label("ID: 12345678", Assets.getInstance().infoLabelStyle);
        idLabel.setSize(idBgIcon.getWidth(), idBgIcon.getHeight());
        idLabel.setAlignment(1);
        idLabel.setPosition(idBgIcon.getX(), idBgIcon.getY());
        addActor(idLabel);

        AtlasRegion btnActive = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        AtlasRegion btnDeactivated = Assets.getInstance().atlas.findRegion("btn_tap");

        // Each tab button uses the inactive texture as its base and the active texture as its
        // overlay; selectTab sets which button is selected.
        hotlineButton = new HotlineButton(this, "Hotline", btnDeactivated, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        hotlineButton.setOverlayDrawable(new TextureRegionDrawable(btnActive));
        addActor(hotlineButton);

        guideButton = new GuideButton(this, "Luật chơi", btnDeactivated, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        guideButton.setOverlayDrawable(new TextureRegionDrawable(btnActive));
        addActor(guideButton);

        hotlineButton.setPosition(9.0f, getHeight() - 215.0f);
        // The rules tab button sits 5 below the Hotline button.
        guideButton.setPosition(hotlineButton.getX(), hotlineButton.getY() - guideButton.getHeight() - 5.0f);

        supportInfo = new SupportInfoGroup(this);
        // Both content panels start hidden and right-aligned at y = 0, so the content area stays
        // empty until selectTab runs.
        supportInfo.setVisible(false);
        supportInfo.setPosition(getWidth() - supportInfo.getWidth(), 0.0f);
        addActor(supportInfo);

        rulesPanel = new RulesDialog(this);
        rulesPanel.setVisible(false);
        rulesPanel.setPosition(getWidth() - rulesPanel.getWidth(), 0.0f);
        addActor(rulesPanel);
    }

    /**
     * Id 1 selects the hotline tab and id 2 the rules tab, each hiding the other panel; any other
     * id changes nothing.
     */
    final void selectTab(final int id) {
        switch (id) {
            case 1: {//hotline
                hotlineButton.setSelectedAnimated(true, false);
                guideButton.setSelectedAnimated(false, false);

                supportInfo.setVisible(true);
                rulesPanel.setVisible(false);
                break;
            }
            case 2: {
                hotlineButton.setSelectedAnimated(false, false);
                guideButton.setSelectedAnimated(true, false);

                supportInfo.setVisible(false);
                rulesPanel.setVisible(true);
                break;
            }
        }
    }
}
