/*
 * Lays out the transfer tab: a button at the top, an ID field above a gold field, a label above
 * each field, and confirm and cancel buttons near the bottom. The fields are package-visible so
 * the buttons and click listeners in this package read and clear them directly. Tapping a field
 * binds the shared on-screen keyboard to it, and setVisible clears both fields on every visibility
 * change.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.TextField;

import com.badlogic.gdx.graphics.Color;

public final class TransferPanel extends Group {
    final PaymentPopup screen;
    private LabeledButton transferButton;
    TextField idField;
    TextField goldField;
    private Label idLabel;
    private Label goldLabel;
    private LabeledButton confirmButton;
    private LabeledButton cancelButton;

    public TransferPanel(PaymentPopup screen) {
        this.screen = screen;
        this.setSize(758.0F, 487.0F);
        this.transferButton = new TransferButton(this, "btn_LSchuyentien", screen);
        this.addActor(this.transferButton);
        this.transferButton.setPosition(getWidth() / 2f - transferButton.getWidth() / 2f, getHeight() - this.transferButton.getHeight() - 30.0F);
        this.idField = new TextField("", Assets.getInstance().buttonBgB);
        // The ID field starts disabled; the only setEnabled(true) call is in the gold field's
        // listener, and it applies to the gold field.
        this.idField.setEnabled(false);
        this.goldField = new TextField("", Assets.getInstance().buttonBgB);
        this.idField.nextField = this.goldField;
        this.idField.addListener(new NextClickListener(this, screen));
        this.goldField.addListener(new GoldFieldClickListener(this, screen));
        this.goldField.changeListener = new GoldFieldChangeListener(this, screen);
        this.idField.changeListener = new IdFieldChangeListener(this, screen);
        this.idField.setSize(250.0F, 40.0F);
        this.goldField.setSize(idField.getWidth(), idField.getHeight());
        // The ID field's bottom sits one field height plus 5 px above the center. The gold field
        // sits a further 70 px plus its own height lower, which leaves room for the gold label
        // between them.
        this.idField.setPosition(getWidth() / 2f - idField.getWidth() / 2.0f, getHeight() / 2.0f + idField.getHeight() + 5.0F);
        this.goldField.setPosition(idField.getX(), idField.getY() - this.goldField.getHeight() - 70.0F);
        this.addActor(idField);
        this.addActor(goldField);
        this.idLabel = new Label("ID: ", Assets.getInstance().labelStyleT);
        this.idLabel.setColor(Color.valueOf("1dd2ff"));
        this.idLabel.setSize(idField.getWidth(), idField.getHeight());
        this.idLabel.setAlignment(8);
        // getY(2) is the field's top (Align.top), so each label sits just above its field,
        // left-aligned (alignment 8) and 2 px in.
        this.idLabel.setPosition(idField.getX() + 2.0F, idField.getY(2) - 3.0F);
        this.addActor(idLabel);
        this.goldLabel = new Label("Số Gold: ", Assets.getInstance().labelStyleT);
        this.goldLabel.setColor(Color.valueOf("1dd2ff"));
        this.goldLabel.setSize(goldField.getWidth(), goldField.getHeight());
        this.goldLabel.setAlignment(8);
        this.goldLabel.setPosition(goldField.getX() + 2.0F, goldField.getY(2) - 3.0F);
        this.addActor(goldLabel);
        this.confirmButton = new ConfirmTransferButton(this, "btn_dongy", screen);
        this.addActor(this.confirmButton);
        this.cancelButton = new CancelTransferButton(this, "btn_huybo", screen);
        this.addActor(this.cancelButton);
        // Confirm ends 10 px left of center and cancel starts 10 px right of it, both at y = 80.
        this.confirmButton.setPosition(getWidth() / 2.0F - confirmButton.getWidth() - 10.0F, 80.0F);
        this.cancelButton.setPosition(getWidth() / 2.0F + 10.0F, this.confirmButton.getY());
    }

    @Override
    public final void setVisible(boolean v) {
        super.setVisible(v);
        this.idField.setText("");
        this.goldField.setText("");
    }
}
