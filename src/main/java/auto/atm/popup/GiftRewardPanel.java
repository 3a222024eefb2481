/*
 * Reward dialog that shows a gift image, a gold amount label and a claim button. init lays them
 * out, and ClaimRewardButton grants rewardAmount when pressed.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

/**
 * Loads the reward dialog panel.
 */
public final class GiftRewardPanel extends AnimatedDialog {

    private Image giftImage;
    public Label rewardLabel;
    public LabeledButton claimButton;
    /** Reward amount to grant out. */
    public long rewardAmount;

    /**
     * Constructor.
     * 
     * @param g reference to Game instance
     * @param owner popup that creates this panel
     */
    public GiftRewardPanel(final GameConfig g, final BasePopup owner) {
        super(g, owner);
    }

    @Override
    public final void init() {
        // Same footprint as the exchange panels: 758 by 487 plus the configured offsets.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        
        giftImage = new Image(Assets.getInstance().atlas.findRegion("hopqua"));
        giftImage.setPosition(getWidth() / 2 - giftImage.getWidth() / 2, 170);
        addActor(giftImage);
        
        claimButton = new ClaimRewardButton(this, "btn_nhanthuong");
        addActor(claimButton);
        claimButton.setPosition(getWidth() / 2 - claimButton.getWidth() / 2, 40);
        
        // The label starts with only the suffix; the amount is not filled in here.
        rewardLabel = new Label(" Gold", Assets.getInstance().infoLabelStyle);
        rewardLabel.setWidth(claimButton.getWidth());
        rewardLabel.setColor(Color.YELLOW);
        rewardLabel.setAlignment(1);
        // Positioned relative to the claim button, so the button has to be placed first; the label
        // sits 40 above the button's getY(2).
        rewardLabel.setPosition(claimButton.getX(), claimButton.getY(2) + 40);
        addActor(rewardLabel);
        
        // Origin at the panel's center, computed after the size is set.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }
}
