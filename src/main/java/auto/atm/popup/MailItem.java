package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.model.Mail;
import auto.atm.ui.LabeledButton;

/**
 * A single row of the inbox: the read-state icon, the message label and a
 * delete icon, for one {@link auto.atm.model.Mail}.
 */
public final class MailItem extends Group {

    /**
     * Parent panel; its shared mail, read and delete icons are used by this row.
     */
    final MailPanel list;
    private LabeledButton barButton;
    Image icon;
    private Label label;

    public MailItem(MailPanel list, Mail message) {
        super();
        this.list = list;

        // The row button is the bar_homthu image (a full-width tap target).
        this.barButton = new MailItemButton(this, "bar_homthu", list, message);
        // The row is 10 px taller than the bar, leaving 5 px padding above and below.
        setSize(this.barButton.getWidth(), this.barButton.getHeight() + 10);
        this.barButton.setPosition(getWidth() / 2.0f - this.barButton.getWidth() / 2.0f, getHeight() / 2.0f - this.barButton.getHeight() / 2.0f);
        setOrigin(1);

        addActor(barButton);

        // Read-state icon: unread while kind is 0.
        this.icon = new Image(message.kind == 0 ? list.mailIcon : list.mailDoneIcon);
        this.icon.setSize(28, 29);
        this.barButton.addActor(this.icon);
        // The icon and label are added inside the bar button; the touchable setting is applied to
        // both.
        this.icon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.icon.setPosition(10, this.barButton.getHeight() / 2.0f - this.icon.getHeight() / 2.0f);
        // The row label shows message.status, the same field sent as the message ID.
        this.label = new Label("Tin nhắn " + message.status, Assets.getInstance().infoLabelStyle);
        this.label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.label.setAlignment(8);
        this.label.setPosition(this.icon.getX(16) + 10, this.icon.getY() + 5);
        this.barButton.addActor(this.label);

        // The delete icon on the right; asks for confirmation first.
        Image deleteImg = new Image(list.closeIcon);
        deleteImg.setSize(28, 28);
        this.barButton.addActor(deleteImg);
        deleteImg.setPosition(this.barButton.getWidth() - deleteImg.getWidth() - 20, this.barButton.getHeight() / 2.0f - deleteImg.getHeight() / 2.0f);
        // Clicking the delete icon only opens a confirmation dialog.
        deleteImg.addListener(new MailDeleteListener(this, list, message));
    }
}
