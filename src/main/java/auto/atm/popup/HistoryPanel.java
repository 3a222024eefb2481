/*
 * History tab content: a title, a background box, and a header bar with five column labels. Below
 * them sits a vertically scrolling table. The table starts empty. historyTable is left
 * package-visible, so rows are added from outside this class, after the exchange panel's history
 * tab sends its request.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;

import com.badlogic.gdx.graphics.Color;

final class HistoryPanel extends Group {
    /**
     * Package-private so code outside this class can add rows to the history table.
     */
    final ExchangePanel owner; Table historyTable; private ScrollPane historyScroll;
    public HistoryPanel(ExchangePanel panel) {
        super();
        owner = panel;
        // Same size as the other exchange panels, so it fits the shared right-aligned slot.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        // The title spans the full panel width at 40 px tall, 20 px below the top.
        Label titleLabel = new Label("Lịch sử đổi thưởng", Assets.getInstance().labelStyleX); titleLabel.setColor(Color.valueOf("1dd2ff")); addActor(titleLabel); titleLabel.setSize(getWidth(), 40); titleLabel.setAlignment(1); titleLabel.setPosition(0, getHeight() - titleLabel.getHeight() - 20);
        Image background = new Image(Assets.getInstance().atlas.findRegion("bg_nho")); addActor(background);
        Image headerBar = new Image(Assets.getInstance().atlas.findRegion("bar_LSDT")); addActor(headerBar);
        // The background is stretched to the header bar's width and to 1.5 times its own height.
        // It is centred horizontally and its top sits 80 px below the panel's top.
        background.setSize(headerBar.getWidth(), background.getHeight() * 1.5F); background.setPosition(getWidth() / 2 - background.getWidth() / 2, getHeight() - background.getHeight() - 80);
        // The header bar is positioned from the background's getX(1) and getY(2), minus half its
        // own width and its own height. It is shifted 1 px further left.
        headerBar.setPosition(background.getX(1) - headerBar.getWidth() / 2 - 1, background.getY(2) - headerBar.getHeight());
        Label sttLabel = new Label("STT", Assets.getInstance().labelStyleS); sttLabel.setColor(Color.valueOf("1dd2ff")); addActor(sttLabel); sttLabel.setSize(50, headerBar.getHeight()); sttLabel.setAlignment(1); sttLabel.setPosition(headerBar.getX(), headerBar.getY());
        // Each column label starts at the previous label's getX(16), chaining the columns left to
        // right. The widths are 50, 265, 134, 133 and 133, which total 715 px.
        Label itemNameLabel = new Label("Tên vật phẩm", Assets.getInstance().labelStyleS); itemNameLabel.setColor(Color.valueOf("1dd2ff")); addActor(itemNameLabel); itemNameLabel.setSize(265, sttLabel.getHeight()); itemNameLabel.setAlignment(1); itemNameLabel.setPosition(sttLabel.getX(16), sttLabel.getY());
        Label statusLabel = new Label("Trạng thái", Assets.getInstance().labelStyleS); statusLabel.setColor(Color.valueOf("1dd2ff")); addActor(statusLabel); statusLabel.setSize(134, sttLabel.getHeight()); statusLabel.setAlignment(1); statusLabel.setPosition(itemNameLabel.getX(16), sttLabel.getY());
        Label dateLabel = new Label("Ngày", Assets.getInstance().labelStyleS); dateLabel.setColor(Color.valueOf("1dd2ff")); addActor(dateLabel); dateLabel.setSize(133, sttLabel.getHeight()); dateLabel.setAlignment(1); dateLabel.setPosition(statusLabel.getX(16), sttLabel.getY());
        Label timeLabel = new Label("Giờ", Assets.getInstance().labelStyleS); timeLabel.setColor(Color.valueOf("1dd2ff")); addActor(timeLabel); timeLabel.setSize(133, sttLabel.getHeight()); timeLabel.setAlignment(1); timeLabel.setPosition(dateLabel.getX(16), sttLabel.getY());
        // The scroll pane covers the background minus the header bar's height and sits at the
        // background's bottom, so the rows scroll below the header. Only vertical scrolling is
        // enabled.
        historyTable = new Table(); historyTable.align(10); historyScroll = new ScrollPane(historyTable); historyScroll.setSize(background.getWidth(), background.getHeight() - headerBar.getHeight()); historyScroll.setScrollingDisabled(true, false); historyScroll.setPosition(background.getX(1) - background.getWidth() / 2, background.getY()); addActor(historyScroll);
    }
}
