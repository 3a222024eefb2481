/*
 * Builds a history board from a banner image sized to the panel, a grid of 32 hidden cells, and
 * four labels. The cells and labels are public so other code can reveal cells and set the label
 * texts.
 */
package auto.atm.bet;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;

public final class BetHistoryPanel extends Group {

    Image banner;
    public Image[] cells;
    public Label resultLabel;
    public Label evenLabel;
    public Label historyLabel;
    public Label oddLabel;

    public BetHistoryPanel() {
        banner = new Image(Assets.getInstance().atlas.findRegion("banglichsu"));
        addActor(banner);
        setSize(banner.getWidth(), banner.getHeight());

        // The 32 cells form 4 rows of 8, and index i goes to column i mod 8 of row i / 8. For
        // example, index 11 lands in column 3 of the second row.
        cells = new Image[32];
        for (int i = 0; i < 32; i++) {
            cells[i] = new Image(Assets.getInstance().regionY);
            cells[i].setSize(21f, 21f);
            addActor(cells[i]);
            // Every cell starts hidden with the same region and size, so only its position tells
            // one cell from another.
            cells[i].setVisible(false);
            if (i < 8) {
                // x is 70 + col*26.5 + col - 5, which equals 65 + 27.5*col. Column 3 gives 147.5
                // and column 7 gives 257.5. The four rows sit at y 78, 51, 26 and 2 in that order.
                cells[i].setPosition((float) (70 + i * 26.5) + i * 1 - 4f - 1f, 78f);
            }
            if (i < 16 && i >= 8) {
                cells[i].setPosition((float) (70 + (i - 8) * 26.5) + (i - 8) * 1 - 4f - 1f, 51f);
            }
            if (i < 24 && i >= 16) {
                cells[i].setPosition((float) (70 + (i - 16) * 26.5) + (i - 16) * 1 - 4f - 1f, 26f);
            }
            if (i < 32 && i >= 24) {
                cells[i].setPosition((float) (70 + (i - 24) * 26.5) + (i - 24) * 1 - 4f - 1f, 2f);
            }
        }

        // resultLabel and historyLabel start at "0" in yellow. evenLabel and oddLabel keep fixed
        // captions in white beside them.
        resultLabel = new Label("0", Assets.getInstance().labelStyleS);
        addActor(resultLabel);
        resultLabel.setPosition(18.0F, 30.0F);
        resultLabel.setWidth(27.0F);
        resultLabel.setAlignment(1);
        resultLabel.setColor(Color.YELLOW);
        evenLabel = new Label("Chẵn", Assets.getInstance().labelStyleS);
        addActor(evenLabel);
        evenLabel.setColor(Color.WHITE);
        evenLabel.setPosition(15f, 10f);

        historyLabel = new Label("0", Assets.getInstance().labelStyleS);
        addActor(historyLabel);
        historyLabel.setWidth(35f);
        historyLabel.setAlignment(1);
        historyLabel.setPosition(15f, 75f);
        historyLabel.setColor(Color.YELLOW);

        oddLabel = new Label("Lẻ", Assets.getInstance().labelStyleS);
        addActor(oddLabel);
        oddLabel.setColor(Color.WHITE);
        oddLabel.setWidth(35f);
        oddLabel.setAlignment(1);
        oddLabel.setPosition(15f, 55f);
    }
}
