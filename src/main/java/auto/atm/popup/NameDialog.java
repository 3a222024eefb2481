/*
 * Popup for changing the nickname. init lays out the current name, a new-name input field and save
 * and cancel buttons. show refreshes the current name from GameState and clears the field each
 * time it opens. validateName holds the rules that SaveNameButton checks before sending.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.ui.InputField;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public final class NameDialog extends AnimatedDialog {
    private Label currentNameLabel;

    InputField nameField;
    private LabeledButton saveButton;
    private LabeledButton cancelButton;

    public NameDialog(GameConfig g, BasePopup popup) {
        super(g, popup);
    }

    // 1 = valid, -1 = invalid characters, -3 = bad length,
    // -4 = one repeated character or an ascending digit run starting with 0 or 1
    static int validateName(String nameUTF) {
        // Length is checked first, so a short name such as "a!" returns -3, not -1. The length
        // counts UTF-16 chars.
        if (nameUTF.length() > 20 || nameUTF.length() < 4)
            return -3;
        //validate number and other chars
        //neu trung nhau thi khong duoc
        for (int i = 0; i < nameUTF.length(); i++) {
            // Only ASCII letters and digits pass; any other char, accented letters included,
            // returns -1 at once.
            char name = nameUTF.charAt(i);
            if ((('0' <= name) && (name <= '9')) ||
                    (('A' <= name) && (name <= 'Z')) ||
                    (('a' <= name) && (name <= 'z'))) {
            } else {
                return -1;
            }
        }
        // Stays true only if every char equals the next, for example "aaaa".
        boolean isSameName = true;
        for (int i = 0; i < nameUTF.length() - 1; i++) {
            if (nameUTF.charAt(i) != nameUTF.charAt(i + 1)) {
                isSameName = false;
                break;
            }
        }
        if (isSameName) return -4;
        // The earlier return means isSameName is false here, so it becomes true again only for a
        // leading 0 or 1.
        if (nameUTF.charAt(0) == '0' || nameUTF.charAt(0) == '1')
            isSameName = true;
        if (isSameName) {
            // Every adjacent pair must be digits rising by exactly one: "0123" and "12345" return
            // -4, while "0124", "12ab" and "2345" pass.
            for (int i = 0; i < nameUTF.length() - 1; i++) {
                char char1 = nameUTF.charAt(i);
                char char2 = nameUTF.charAt(i + 1);
                if ((('0' <= char1) && (char1 <= '9')) &&
                        (('0' <= char2) && (char2 <= '9'))) {
                    //convert to number
                    int number1 = Integer.parseInt(String.valueOf(char1));
                    int number2 = Integer.parseInt(String.valueOf(char2));
                    if (number1 != (number2 - 1)) {
                        isSameName = false;
                        break;
                    }
                } else {
                    isSameName = false;
                    break;
                }
            }
            if (isSameName) return -4;
        }

        return 1;
    }

    @Override
    public final void init() {
        Image icon = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));

        // Sizing the dialog from the image comes next, and every position below depends on it.
        addActor(icon);

        this.setSize(icon.getWidth(), icon.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        LabeledButton closeButton = new NameCloseButton(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - 4, getHeight() - closeButton.getHeight() - 8);

        Label currentNameTitleLabel = new Label("Tên hiện tại: ", Assets.getInstance().infoLabelStyle);
        currentNameTitleLabel.setColor(Color.WHITE);
        // Rows use fixed y values: the current name at 210, and the input field 45 pixels below
        // it.
        currentNameTitleLabel.setPosition(getWidth() / 2 - currentNameTitleLabel.getWidth() / 2 - 100, 210);
        addActor(currentNameTitleLabel);

        currentNameLabel = new Label("", Assets.getInstance().infoLabelStyle);
        currentNameLabel.setColor(Color.WHITE);
        currentNameLabel.setPosition(currentNameTitleLabel.getX(Align.right) + 10, currentNameTitleLabel.getY() + currentNameTitleLabel.getHeight() / 2 - currentNameLabel.getHeight() / 2);
        addActor(currentNameLabel);

        Label newNameLabel = new Label("Tên mới:", Assets.getInstance().infoLabelStyle);
        newNameLabel.setColor(Color.WHITE);
        addActor(newNameLabel);

        this.nameField = new InputField("", Assets.getInstance().textFieldStyle);
        nameField.setSize(200, 40);
        nameField.setPosition(currentNameLabel.getX(), currentNameLabel.getY() - 45 - nameField.getHeight());
        // The "new name" caption is vertically centred on the input field.
        newNameLabel.setPosition(currentNameTitleLabel.getX(), nameField.getY(Align.center) - newNameLabel.getHeight() / 2);

        nameField.addListener(new NameFieldListener(this));
        addActor(nameField);


        saveButton = new SaveNameButton(this, "btn_dongy");
        addActor(saveButton);

        cancelButton = new CancelNameButton(this, "btn_huybo");
        addActor(cancelButton);

        // The buttons are mirrored about the image's centre with a 40-pixel gap, 30 pixels above
        // the bottom.
        saveButton.setPosition(icon.getX(Align.center) - saveButton.getWidth() - 20, 30);
        cancelButton.setPosition(icon.getX(Align.center) + 20, saveButton.getY());
    }

    @Override
    public final void show() {
        super.show();
        currentNameLabel.setText(GameState.getInstance().statistics.nickname);
        nameField.setText("");
    }
}
