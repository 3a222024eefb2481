/*
 * Reading view that MailPanel lays over its message list: a back button, sender and time labels,
 * and a wrapping content label inside a scroll pane. MailPanel.showMessage fills the three labels
 * and switches this view's visibility.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.ui.LabeledButton;

final class MailDetailView extends Group {

    final MailPanel owner;
    private LabeledButton backButton;
    /**
     * Package-private so MailPanel.showMessage can set their text directly.
     */
    Label fromLabel;
    Label timeLabel;
    Label contentLabel;
    private ScrollPane contentScroll;

    public MailDetailView(MailPanel owner) {
        super();
        this.owner = owner;
        // Same size as the inbox it overlays.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        this.backButton = new BackButton(this, "ic_back", owner);
        addActor(this.backButton);
        this.backButton.setSize(44, 44);
        // After setSize(44, 44) this puts the button at y = getHeight() + 5, just above the view's
        // top edge.
        this.backButton.setPosition(10, getHeight() + this.backButton.getHeight() - 39);
        // The message metadata.
        this.fromLabel = new Label("Từ: ", Assets.getInstance().labelStyleV);
        this.fromLabel.setPosition(10, getHeight() - 70);
        addActor(this.fromLabel);
        this.timeLabel = new Label("Lúc: ", Assets.getInstance().labelStyleV);
        // Placed 25 px below the sender label.
        this.timeLabel.setPosition(this.fromLabel.getX(), this.fromLabel.getY() - 25);
        addActor(this.timeLabel);
        // The message content.
        this.contentLabel = new Label("noi dung", Assets.getInstance().labelStyleV);
        this.contentLabel.setWrap(true);
        this.contentLabel.setAlignment(10, 8);
        this.contentScroll = new ScrollPane(contentLabel);
        // The scroll area keeps a 10 px margin on each side and leaves the top 120 px for the
        // button and labels.
        this.contentScroll.setSize(getWidth() - 20, getHeight() - 120);
        this.contentScroll.setPosition(10, 0);
        addActor(contentScroll);
    }
}
