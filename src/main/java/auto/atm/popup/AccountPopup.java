/*
 * Builds and drives the mailbox dialog. init() lays out a full-screen frame, an animated mascot, a
 * close button, the gold and ID badges, two stacked tab buttons and a MailPanel inbox on the
 * right. show() refreshes the gold and ID text from GameState and calls selectTab(1) before the
 * base show, so every opening lands on the inbox list. The tab buttons send taps back into
 * selectTab, which keeps both buttons' selected states and the inbox visibility in step. init()
 * must run before show() or selectTab(), because it creates every widget they touch.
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

/**
 * Mailbox popup: gold balance, user ID, and the system-mail / prize-code tabs.
 */
public final class AccountPopup extends AnimatedDialog {

    /**
     * Created in init(); NewsTabButton calls selectTab(1) when tapped, which marks this button
     * selected.
     */
    private LabeledButton newsButton; // News tab
    private LabeledButton couponButton; // Coupon tab
    public static boolean showPopup = true;
    /**
     * Shows the formatted gold balance; set in init() and refreshed on each show().
     */
    private Label nameLabel;
    private Label idLabel;
    /** The user's mail inbox panel. */
    public MailPanel inbox;

    /**
     * Only forwards to the base dialog; all child widgets are built later in init().
     */
    public AccountPopup(GameConfig config, BasePopup owner) {
        super(config, owner);
    }

    /**
     * Switches to the given tab: 1 shows the inbox, 2 the prize-code tab;
     * any other value does nothing.
     */
    final void selectTab(final int tab) {

        // Each case sets both tab buttons, so exactly one of them looks selected afterwards.
        switch (tab) {
            case 1:
                newsButton.setSelectedAnimated(true, false);
                couponButton.setSelectedAnimated(false, false);
                inbox.setVisible(true);
                // Passing null returns the inbox from a previously opened message to its list
                // view.
                inbox.showMessage(null);
                return;
            case 2:
                newsButton.setSelectedAnimated(false, false);
                couponButton.setSelectedAnimated(true, false);
                // Only the inbox is hidden here; this class shows no other content panel for tab
                // 2.
                inbox.setVisible(false);
                return;
        }

    }

    @Override
    public final void init() {
        // Screen-sized nine-patch background.
        com.badlogic.gdx.graphics.g2d.NinePatch frame = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        Image frameImg = new Image(frame);
        // Stretched to the full screen; the nine-patch keeps 5 px left and right borders and 100
        // px top and bottom borders unscaled.
        frameImg.setSize(GameConfig.width, GameConfig.height);
        // The dialog takes the frame's size.
        setSize(frameImg.getWidth(), frameImg.getHeight());
        setOrigin(1); // center
        addActor(frameImg);

        AnimatedImage mascot = new AnimatedImage(Assets.getInstance().atlas.findRegions("homthu"), 0.15f);
        mascot.playing = true;
        // Pinned 20 px from the left and 10 px below the top edge.
        mascot.setPosition(20, getHeight() - mascot.getHeight() - 10);
        addActor(mascot);

        LabeledButton closeBtn = new CloseButton4(this, "ic_x");
        addActor(closeBtn);
        // Positioned after the dialog's size is set, so the corner is known: 10 px in from the
        // right and 2 px below the top.
        closeBtn.setPosition(getWidth() - closeBtn.getWidth() - 10, getHeight() - closeBtn.getHeight() - 2);
        Image goldImg = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));

        addActor(goldImg);
        Image idImg = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        addActor(idImg);
        goldImg.setPosition(570, getHeight() - goldImg.getHeight() - 10);
        // The ID badge sits left of the gold badge with a 15 px gap and 5 px lower; for a 150 px
        // wide badge it starts at x = 570 - 150 - 15 = 405.
        idImg.setPosition(goldImg.getX() - idImg.getWidth() - 15, goldImg.getY() - 5);
        // The user's gold balance.
        nameLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle);
        nameLabel.setColor(Color.YELLOW);
        // The label is 60 px narrower than the gold badge and starts 35 px into it, so on a 200 px
        // badge at x 570 it spans x 605 to 745.
        nameLabel.setSize(goldImg.getWidth() - 60, goldImg.getHeight());
        nameLabel.setAlignment(1);
        nameLabel.setPosition(goldImg.getX() + 35, goldImg.getY());
        addActor(nameLabel);

        // Placeholder ID until the popup is shown.
        idLabel = new Label("ID: 12345678", Assets.getInstance().infoLabelStyle);
        idLabel.setSize(idImg.getWidth(), idImg.getHeight());
        idLabel.setAlignment(1);
        idLabel.setPosition(idImg.getX(), idImg.getY());
        addActor(idLabel);

        // Các mục chuyển màn hình (tab buttons)
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion selected = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion normal = Assets.getInstance().atlas.findRegion("btn_tap");
        // Both tabs share the normal region and get the selected region as their overlay drawable.
        newsButton = new NewsTabButton(this, "Tin hệ thống", normal, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        newsButton.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selected));
        addActor(newsButton);
        couponButton = new CouponTabButton(this, "Mã dự thưởng", normal, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        couponButton.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selected));
        addActor(couponButton);
        // Tab buttons stacked from the frame's top-left.
        newsButton.setPosition(9, getHeight() - 215);
        // The coupon tab goes directly under the news tab with a 5 px gap.
        couponButton.setPosition(newsButton.getX(), newsButton.getY() - couponButton.getHeight() - 5);
        // Các mục chuyển màn hình (tab content)
        inbox = new MailPanel(this);
        // Kept hidden until selectTab(1) shows it.
        inbox.setVisible(false);
        // Aligned to the frame's right and bottom edges.
        inbox.setPosition(getWidth() - inbox.getWidth(), 0);
        addActor(inbox);
    }

    @Override
    public final void show() {
        // Refresh balance and ID each time the popup is shown.
        nameLabel.setText(GameState.formatCount(GameState.getInstance().statistics.gold));
        // Replaces the placeholder ID with the one held in GameState statistics.
        idLabel.setText("ID: " + GameState.getInstance().statistics.id);
        // Runs before super.show() so the inbox list, not a message opened earlier, is what
        // appears.
        selectTab(1);
        super.show();
    }
}
