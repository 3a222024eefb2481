/*
 * Builds a dialog on the AnimatedDialog base with a title, a close button, an avatar image inside
 * a frame, two stacked text fields with images laid over them, and confirm and refresh buttons.
 * The constructor only stores its arguments and zeroes mode and avatarIndex. init creates and
 * places every child, so init must run before setAvatar, which reads avatarImage. Positions are
 * chained: the phone field sits below the avatar image and the name field below the phone field,
 * so moving one moves the ones after it. isValidPhone is a static check on a string of digits.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.GameConfig;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.ButtonSkin;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.TextField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AccountInfoPopup2
extends AnimatedDialog
{
    /**
     * Created in init and null until then.
     */
    TextField phoneField;
    TextField nameField;
    Image avatarImage;
    private LabeledButton confirmButton;
    private LabeledButton refreshButton;
    private Image phoneBackground;
    private Image nameBackground;
    private Image avatarFrame;
    /**
     * Both mode and avatarIndex start at 0; avatarIndex matches region 0, which init first shows,
     * and setAvatar updates it.
     */
    byte mode;
    int avatarIndex;

    public AccountInfoPopup2(final GameConfig gameConfig, final BasePopup basePopup) {
        super(gameConfig, basePopup);
        this.mode = 0;
        this.avatarIndex = 0;
    }

    // 1 when valid, -3 on a wrong length, -1 on a non-digit character
    static int isValidPhone(final String s) {
        // Length is checked before characters, so a 12-character string holding letters returns
        // -3, not -1. Valid lengths are 10 and 11: "0912345678" passes this check, while
        // "091234567" (9 characters) returns -3. A null argument throws NullPointerException at
        // length().
        if (s.length() > 11 || s.length() < 10) {
            return -3;
        }
        // The first character outside '0'..'9' returns -1, so "09123a5678" stops at index 5.
        // Signs, spaces and non-ASCII digits all fail this test.
        for (int i = 0; i < s.length(); ++i) {
            final char char1 = s.charAt(i);
            if ('0' > char1 || char1 > '9') {
                return -1;
            }
        }
        return 1;
    }

    @Override
    public final void init() {
        final Image background = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
        this.addActor(background);
        // The dialog takes its size from the background image, and a centered origin makes any
        // scaling or rotation of the dialog pivot on its middle.
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        final Label titleLabel = new Label("THÔNG BÁO", Assets.getInstance().labelStyleU);
        // Touch is disabled so the full-width title strip never takes taps meant for the dialog.
        titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        titleLabel.setColor(Color.valueOf("feffb5"));
        this.addActor(titleLabel);
        titleLabel.setSize(background.getWidth(), 50.0f);
        titleLabel.setAlignment(1);
        // The top of the 50-high title strip sits 20 units below the dialog's top edge.
        titleLabel.setPosition(0.0f, this.getHeight() - titleLabel.getHeight() - 20.0f);
        final LabeledButton closeButton = new CloseButton5(this, "ic_x");
        this.addActor(closeButton);
        // x is the width minus 4, so the close button starts just inside the right edge and
        // extends past it by most of its own width.
        closeButton.setPosition(this.getWidth() - 4.0f, this.getHeight() - closeButton.getHeight() - 8.0f);
        final Label femaleLabel = new Label("Nữ", Assets.getInstance().labelStyleT);
        femaleLabel.setColor(Color.WHITE);
        femaleLabel.setAlignment(1);
        this.phoneBackground = new Image(Assets.getInstance().atlas.findRegion("bgdt"));
        this.nameBackground = new Image(Assets.getInstance().atlas.findRegion("bgTen"));
        this.avatarFrame = new Image(Assets.getInstance().atlas.findRegion("khungAvatarMenu"));
        (this.avatarImage = new Image(Assets.getInstance().numberRegions[0])).addListener(new ReloadClickListener(this));
        // The frame is centered horizontally, with its top 130 units below the dialog's top.
        this.avatarFrame.setPosition(this.getWidth() / 2.0f - this.avatarFrame.getWidth() / 2.0f, this.getHeight() - this.avatarFrame.getHeight() - 130.0f);
        // The frame never takes touches; the avatar image drawn above it is the part that reacts
        // to taps.
        this.avatarFrame.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // Alignment 1 puts the avatar image's center on the frame's center, so avatar regions of
        // any size stay centered in the frame.
        this.avatarImage.setPosition(this.avatarFrame.getX(1), this.avatarFrame.getY(1), 1);
        this.addActor(this.avatarFrame);
        this.addActor(this.avatarImage);
        // One ButtonSkin instance is shared by both text fields.
        final ButtonSkin skin = new ButtonSkin(Assets.getInstance().fontG, Color.WHITE, new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("focus")), new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("textbox")), new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("textbox")));
        // Because the skin is shared, the 50 left and 5 right paddings apply to both fields, which
        // leaves room on the left for the images laid 20 units into each field.
        skin.background.setLeftWidth(50.0f);
        skin.background.setRightWidth(5.0f);
        (this.phoneField = new TextField("", skin)).hintText = "SĐT";
        this.phoneField.setSize(300.0f, 50.0f);
        this.phoneField.setColor(Color.WHITE);
        // This reads avatarImage.getY(), so the avatar must already be positioned. The field is
        // 300 by 50, centered, with its top 30 units below the avatar's bottom.
        this.phoneField.setPosition(this.getWidth() / 2.0f - this.phoneField.getWidth() / 2.0f, this.avatarImage.getY() - this.phoneField.getHeight() - 30.0f);
        this.phoneField.addListener(new PhoneClickListener(this));
        this.addActor(this.phoneField);
        // The image sits 20 units in from the field's left edge and is centered vertically on the
        // field, raised by 7 units.
        this.phoneBackground.setPosition(this.phoneField.getX() + 20.0f, this.phoneField.getY(1) - this.phoneBackground.getHeight() / 2.0f + 7.0f);
        // Because it is added after the field, the image is drawn on top, so taps on it go to its
        // own listener rather than to the field's.
        this.phoneBackground.addListener(new PhoneAltClickListener(this));
        this.addActor(this.phoneBackground);
        (this.nameField = new TextField("", skin)).hintText = "Nhập tên";
        this.nameField.setColor(Color.WHITE);
        this.nameField.setSize(300.0f, 50.0f);
        // The name field shares the phone field's x and sits 20 units below it.
        this.nameField.setPosition(this.phoneField.getX(), this.phoneField.getY() - this.nameField.getHeight() - 20.0f);
        this.nameField.addListener(new NameClickListener(this));
        this.addActor(this.nameField);
        this.nameBackground.setPosition(this.nameField.getX() + 20.0f, this.nameField.getY(1) - this.nameBackground.getHeight() / 2.0f + 7.0f);
        this.nameBackground.addListener(new NameAltClickListener(this));
        this.addActor(this.nameBackground);
        this.confirmButton = new SubmitInfoButton(this, "btn_dongy");
        this.addActor(this.confirmButton);
        this.refreshButton = new ClearInfoButton(this, Assets.getInstance().atlas.findRegion("refesh"));
        this.addActor(this.refreshButton);
        // The confirm button is centered on the background's horizontal middle, 40 units above the
        // bottom.
        this.confirmButton.setPosition(background.getX(1) - this.confirmButton.getWidth() / 2.0f, 40.0f);
        // The refresh button starts 10 units right of the avatar image's right edge, with its top
        // 5 units below the frame's top.
        this.refreshButton.setPosition(this.avatarImage.getX(16) + 10.0f, this.avatarFrame.getY(2) - this.refreshButton.getHeight() - 5.0f);
    }

    /**
     * Needs init to have run. avatarIndex is stored first, so an index outside numberRegions
     * throws ArrayIndexOutOfBoundsException after the field has changed but before the drawable is
     * swapped.
     */
    public final void setAvatar(final int i) {
        this.avatarIndex = i;
        this.avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberRegions[this.avatarIndex]));
    }
}
