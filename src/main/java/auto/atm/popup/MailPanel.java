package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.model.Mail;

/**
 * The account mail inbox: a scrolling list of message rows, plus a detail
 * view for reading a single {@link auto.atm.model.Mail}.
 */
public final class MailPanel extends Group {

    final AccountPopup owner;
    /** The scrolling container holding the message items. */
    public Table messageTable;
    private ScrollPane scroll;
    com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable mailIcon;
    com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable mailDoneIcon;
    com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable closeIcon;
    /** The "empty inbox" placeholder label. */
    public Label emptyLabel;
    private MailDetailView detailView;

    public MailPanel(AccountPopup owner) {
        super();
        this.owner = owner;
        // Base inbox size, grown by the configured offsets.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);

        this.messageTable = new Table();
        // Align code 10, as used for the table's contents.
        this.messageTable.align(10);
        this.scroll = new ScrollPane(this.messageTable);
        addActor(this.scroll);
        // Vertical scrolling only.
        this.scroll.setSize(getWidth(), getHeight());
        // Passing true, false disables horizontal scrolling so rows only scroll vertically.
        this.scroll.setScrollingDisabled(true, false);
        this.scroll.setPosition(0, 0);
        /** the icon of unread mail. */
        mailIcon = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("ic_mail"));
        /** the icon of mail read. */
        mailDoneIcon = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("ic_mail_dadoc"));
        /** the delete icon. */
        closeIcon = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("ic_x"));
        // Starts hidden; nothing in this class makes it visible.
        this.emptyLabel = new Label("Bạn không có thư nào!", Assets.getInstance().labelStyleT);
        this.emptyLabel.setSize(getWidth(), getHeight());
        this.emptyLabel.setPosition(0, 0);
        this.emptyLabel.setAlignment(1);
        this.emptyLabel.setVisible(false);
        addActor(this.emptyLabel);
        // The reading view overlays the inbox, hidden until a message is opened.
        this.detailView = new MailDetailView(this);
        addActor(detailView);
        this.detailView.setVisible(false);
    }

    /**
     * Shows a message, or returns to the list when {@code message} is null.
     */
    public final void showMessage(final Mail message) {
        if (message != null) {
            this.scroll.setVisible(false);
            detailView.setVisible(true);
            MailDetailView view = this.detailView;
            // The "Từ" (from) line shows message.subject and the "Lúc" (time) line shows
            // message.body, as the code assigns them.
            view.fromLabel.setText("Từ: " + message.subject);
            view.timeLabel.setText("Lúc: " + message.body);
            // The content area shows message.sender.
            view.contentLabel.setText(message.sender);
            System.out.println("messInfo.noiDung: " + message.sender);
        } else {
            // On null the list is shown again and the detail view is hidden; no message fields are
            // read.
            this.scroll.setVisible(true);
            this.detailView.setVisible(false);
        }
    }
}
