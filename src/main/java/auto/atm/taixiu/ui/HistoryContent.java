/*
 * Builds the history dialog and fills it from server data. init lays out the background, a close
 * button, a title, a header bar with seven equal column labels, and an empty table inside a
 * vertical scroll pane. showHistory later replaces the table's rows with one row per record read
 * from a Packet, using the same column width as the header.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.image.AnimatedImage;
import auto.atm.net.Packet;
import auto.atm.popup.AnimatedDialog;
import auto.atm.popup.BasePopup;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class HistoryContent extends AnimatedDialog {
    public ScrollPane scrollPane;
    public Table rows;
    public AnimatedImage bar;
    /**
     * Its width sets the column width for both the header labels and the table cells, so they line
     * up.
     */
    AnimatedImage headerBar;
    public com.badlogic.gdx.graphics.g2d.TextureRegion barTexture = Assets.getInstance().atlas.findRegion("bar_TX2");

    public HistoryContent(GameConfig session, BasePopup window) {
        super(session, window);
    }

    @Override
    public final void init() {
        Image background = new Image(Assets.getInstance().atlas.findRegion("bg_TX"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        // The origin is set after sizing so it is the true center of the dialog.
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);

        Image inner = new Image(Assets.getInstance().atlas.findRegion("bg_nenTX"));
        addActor(inner);
        inner.setPosition(getWidth() / 2.0F - inner.getWidth() / 2.0F, 30.0F);

        LabeledButton closeButton = new HistoryCloseButton(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0F, getHeight() - closeButton.getHeight() - 2.0F);

        Label title = new Label("L\u1ecaCH S\u1eec", Assets.getInstance().labelStyleU);
        title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        addActor(title);

        title.setSize(background.getWidth(), 50.0F);
        title.setAlignment(1);
        title.setPosition(0.0F, getHeight() - title.getHeight() - 40.0F);

        headerBar = new AnimatedImage("bar_TX");
        addActor(headerBar);
        // The header bar is centered on the inner panel and its top is aligned with the panel's
        // top. This uses libGDX Align values: 1 is center and 2 is top.
        headerBar.setPosition(inner.getX(1) - headerBar.getWidth() / 2.0F, inner.getY(2) - headerBar.getHeight());

        // seven equal-width column headers laid out left to right
        Label dateLabel = new Label("Ngày", Assets.getInstance().labelStyleS);
        addActor(dateLabel);
        // Each column is one seventh of the header bar; a 700 px bar would give seven 100 px
        // columns.
        dateLabel.setSize(headerBar.getWidth() / 7.0F, headerBar.getHeight());
        dateLabel.setAlignment(1);
        dateLabel.setPosition(headerBar.getX(), headerBar.getY());

        Label hourLabel = new Label("Giờ", Assets.getInstance().labelStyleS);
        addActor(hourLabel);
        hourLabel.setSize(dateLabel.getWidth(), dateLabel.getHeight());
        hourLabel.setAlignment(1);
        // getX(16) is the right edge of the previous label, so each header starts where the last
        // one ends.
        hourLabel.setPosition(dateLabel.getX(16), dateLabel.getY());

        Label betSideLabel = new Label("Cửa đặt", Assets.getInstance().labelStyleS);
        addActor(betSideLabel);
        betSideLabel.setSize(dateLabel.getWidth(), dateLabel.getHeight());
        betSideLabel.setAlignment(1);
        betSideLabel.setPosition(hourLabel.getX(16), dateLabel.getY());

        Label resultLabel = new Label("Kết quả", Assets.getInstance().labelStyleS);
        addActor(resultLabel);
        resultLabel.setSize(dateLabel.getWidth(), dateLabel.getHeight());
        resultLabel.setAlignment(1);
        resultLabel.setPosition(betSideLabel.getX(16), dateLabel.getY());

        Label betLabel = new Label("Đặt", Assets.getInstance().labelStyleS);
        addActor(betLabel);
        betLabel.setSize(dateLabel.getWidth(), dateLabel.getHeight());
        betLabel.setAlignment(1);
        betLabel.setPosition(resultLabel.getX(16), dateLabel.getY());

        Label refundLabel = new Label("Trả lại", Assets.getInstance().labelStyleS);
        addActor(refundLabel);
        refundLabel.setSize(dateLabel.getWidth(), dateLabel.getHeight());
        refundLabel.setAlignment(1);
        refundLabel.setPosition(betLabel.getX(16), dateLabel.getY());

        Label claimLabel = new Label("Nhận", Assets.getInstance().labelStyleS);
        addActor(claimLabel);
        claimLabel.setSize(dateLabel.getWidth(), dateLabel.getHeight());
        claimLabel.setAlignment(1);
        claimLabel.setPosition(refundLabel.getX(16), dateLabel.getY());

        rows = new Table();
        // Alignment 10 (top-left) keeps a short list at the top of the scroll area instead of
        // centered.
        rows.align(10);

        scrollPane = new ScrollPane(rows);
        // The pane is shorter than the inner panel by the header height, so the rows start just
        // below the header bar.
        scrollPane.setSize(inner.getWidth(), inner.getHeight() - headerBar.getHeight());
        scrollPane.setPosition(inner.getX(), inner.getY());
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
    }

    /**
     * Shows the player's stakes, as read by ServerMessageHandler.onHistoryTable: per row the date,
     * the time, the door, the session's result, the stake, the refund and what came back.
     */
    public final void showHistory(Packet msg) {
        try {
            // The old rows are cleared first, so each call shows only the latest packet.
            rows.clear();
            // A short count comes first, then the records; a count of zero or less leaves the
            // table empty.
            for (int n = msg.input.readShort(); n > 0; n--) {
                // Array initializers are evaluated left to right, so the reads follow the wire
                // order: two UTF strings, two bytes and three longs. For each byte, 1 gives "Tài"
                // and any other value gives "Xỉu".
                String[] cells = { msg.input.readUTF(), msg.input.readUTF(), msg.input.readByte() == 1 ? "Tài" : "Xỉu",
                        msg.input.readByte() == 1 ? "Tài" : "Xỉu", BetScreen.formatAmount(msg.input.readLong()),
                        BetScreen.formatAmount(msg.input.readLong()), BetScreen.formatAmount(msg.input.readLong()) };
                // All seven values are read before any cell is added, so a read failure mid-record
                // adds no partial row.
                for (String text : cells) {
                    Label cell = new Label(text, Assets.getInstance().labelStyleS);
                    cell.setAlignment(1);
                    rows.add(cell).width(headerBar.getWidth() / 7.0F);
                }
                rows.row();
            }
        } catch (Exception e) {
            // On a read error, the rows added before the failure stay in the table.
            e.printStackTrace();
        }
    }
}
