/*
 * Invitation popup built once in init. A background image sets the dialog's size, and a title,
 * three editable text lines, a fixed question line, a close button and two action buttons sit on
 * it. The buttons act through the owner popup and the listener callback.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.asset.Callback;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class InviteDialog extends AnimatedDialog {
    /**
     * Public labels that start with placeholder text; their text is whatever last called setText
     * on them.
     */
    public Label line1Label;
    public Label line2Label;
    public Label line3Label;

    private LabeledButton acceptButton;
    private LabeledButton declineAllButton;
    /**
     * Run by the accept button only; a null value is skipped.
     */
    public Callback listener;

    public InviteDialog(GameConfig g, BasePopup popup) {
        super(g, popup);
    }

    @Override
    public final void init() {
        Image icon = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        icon.setOrigin(Align.center);
        addActor(icon);

        // The dialog takes the background image's size, and all later positions are relative to
        // it.
        this.setSize(icon.getWidth(), icon.getHeight());
        // With the origin at the centre, scale or rotation actions pivot about the dialog's
        // middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label label = new Label("THÔNG BÁO", Assets.getInstance().labelStyleU);
        // Title ignores touches, so clicks pass through to whatever lies under it.
        label.setTouchable(Touchable.disabled);
        label.setColor(Color.valueOf("feffb5"));
        addActor(label);
        label.setSize(icon.getWidth(), 50);
        label.setAlignment(Align.center);
        label.setPosition(0, getHeight() - label.getHeight() - 20);

        LabeledButton closeButton = new InviteCloseButton(this, "ic_x");
        addActor(closeButton);
        // The x position is 4 pixels short of the dialog's width, so the button starts at the
        // right edge and extends past it.
        closeButton.setPosition(getWidth() - 4, getHeight() - closeButton.getHeight() - 8);

        line1Label = new Label("ABC mời bạn chơi: ", Assets.getInstance().labelStyleS);
        // Each text line spans the full dialog width so that centre alignment centres it on the
        // dialog.
        line1Label.setWidth(getWidth());
        line1Label.setAlignment(Align.center);
        line1Label.setColor(Color.WHITE);
        addActor(line1Label);

        line2Label = new Label("TLMN ", Assets.getInstance().labelStyleS);
        line2Label.setWidth(getWidth());
        line2Label.setColor(Color.YELLOW);
        line2Label.setAlignment(Align.center);
        addActor(line2Label);

        line3Label = new Label("Mức cược: 500 ", Assets.getInstance().labelStyleS);
        line3Label.setWidth(getWidth());
        line3Label.setColor(Color.YELLOW);
        line3Label.setAlignment(Align.center);
        addActor(line3Label);

        Label line4Label = new Label("Bạn có đồng ý không?", Assets.getInstance().labelStyleS);
        line4Label.setWidth(getWidth());
        line4Label.setAlignment(Align.center);
        addActor(line4Label);

        // The text lines stack downward in 25-pixel steps from 150 pixels below the top, in the
        // order they were created.
        line1Label.setPosition(0, getHeight() - 150);
        line2Label.setPosition(line1Label.getX(), line1Label.getY() - 25);
        line3Label.setPosition(line2Label.getX(), line2Label.getY() - 25);
        line4Label.setPosition(line3Label.getX(), line3Label.getY() - 25);


        acceptButton = new InviteAcceptButton(this, "btn_dongy");
        // The two buttons sit 25 pixels above the bottom, mirrored about the vertical centre with
        // a 20-pixel gap.
        acceptButton.setPosition(getWidth() / 2 - acceptButton.getWidth() - 10, 25);
        addActor(acceptButton);

        declineAllButton = new InviteDeclineAllButton(this, "btn_huytatca");
        declineAllButton.setPosition(getWidth() / 2 + 10, acceptButton.getY());
        addActor(declineAllButton);

    }
}
