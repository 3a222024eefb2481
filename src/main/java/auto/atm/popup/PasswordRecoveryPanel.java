/*
 * Password-recovery dialog with a title, a username field that opens the on-screen keyboard when
 * clicked, and cancel and confirm buttons. SubmitUsernameButton and RecoverClickListener read
 * usernameField directly, and both buttons hide the popup through owner.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.TextField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Loads password recovery panel.
 */
public final class PasswordRecoveryPanel extends AnimatedDialog {

    private LabeledButton confirmButton, cancelButton;
    private Label usernameLabel;
    /**
     * Package-private so that the keyboard listener and the submit button can reach it.
     */
    TextField usernameField;

    /**
     * Constructor.
     * 
     * @param g reference to Game instance
     * @param owner popup that creates this panel
     */
    public PasswordRecoveryPanel(final GameConfig g, final BasePopup owner) {
        super(g, owner);
    }

    @Override
    public final void init() {
        final Image background = new Image(Assets.getInstance().flipAnimation);
        addActor(background);
        // The panel takes the background's size plus 30 in height, and the origin below uses that
        // final size.
        setSize(background.getWidth(), background.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);
        
        final Label titleSelectBox = new Label("L\u1ea5y L\u1ea1i M\u1eadt Kh\u1ea9u", Assets.getInstance().labelStyleU);
        titleSelectBox.setColor(Color.WHITE);
        titleSelectBox.setTouchable(Touchable.disabled);
        titleSelectBox.setWidth(getWidth());
        // The title is as wide as the panel, centered on the background's getX(1), and set 90
        // below getY(2) less half its height.
        titleSelectBox.setPosition(background.getX(1) - titleSelectBox.getWidth() / 2,
                                    background.getY(2) - titleSelectBox.getHeight() / 2 - 90);
        titleSelectBox.setAlignment(1);
        titleSelectBox.setWrap(true);
        addActor(titleSelectBox);
        
        usernameLabel = new Label("T\u00ean \u0111\u0103ng nh\u1eadp:", Assets.getInstance().labelStyleS);
        usernameLabel.setPosition(50, background.getHeight() / 2 + 5);
        addActor(usernameLabel);
        
        usernameField = new TextField("", Assets.getInstance().textFieldStyle);
        usernameField.setSize(300, 50);
        // The field sits 15 below the label; with a field 50 high, its y is the label's y minus
        // 65.
        usernameField.setPosition(usernameLabel.getX(), usernameLabel.getY() - usernameField.getHeight() - 15);
        usernameField.addListener(new RecoverClickListener(this));
        addActor(usernameField);
        
        confirmButton = new SubmitUsernameButton(this, "btn_dongy");
        addActor(confirmButton);
        
        cancelButton = new CancelButton(this, "btn_huybo");
        addActor(cancelButton);
        // Cancel is placed first because confirm's position is derived from it: confirm starts 15
        // past cancel's right end, at the same y of 25.
        cancelButton.setPosition(background.getX(1) - cancelButton.getWidth() - 10, 25);
        confirmButton.setPosition(cancelButton.getX() + cancelButton.getWidth() + 15, cancelButton.getY());
    }
}
