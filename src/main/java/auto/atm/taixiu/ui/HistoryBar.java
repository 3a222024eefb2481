/*
 * Shows up to 17 recent results as a row of ResultCells and moves a marker icon over the newest
 * one. addResult fills the cells left to right through currentIndex. Once all 17 are shown, it
 * slides the contents one cell left so the newest result always lands in the last cell. Each cell
 * gets a CellClickListener with its index, so a tap can look up that cell's session value.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class HistoryBar extends Group {
    /**
     * Package-private so CellClickListener can read a tapped cell's value.
     */
    ResultCell[] cells;
    public int[] values;
    public int currentIndex;
    private Image icon;
    private Drawable[] drawables;

    public HistoryBar(GameConfig session) {
        Image background = new Image(Assets.getInstance().atlas.findRegion("imgtaixiu"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());

        icon = new Image(Assets.getInstance().atlas.findRegion("icontaixiu3"));
        icon.setSize(icon.getWidth() * 0.9F, icon.getHeight() * 0.9F);
        addActor(icon);
        icon.setPosition(15.0F, getHeight() / 2.0F - icon.getHeight() / 2.0F);

        // Starting at -1 makes the first addResult fill cell 0.
        currentIndex = -1;
        drawables = new Drawable[2];
        drawables[0] = Assets.getInstance().skinA.getDrawable("do1");
        drawables[1] = Assets.getInstance().skinA.getDrawable("trang1");

        values = new int[17];
        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }

        cells = new ResultCell[17];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new ResultCell();
            cells[i].addListener(new CellClickListener(this, i, session));
            addActor(cells[i]);
            // Cells are spaced by their width plus 2 px, starting at x = 5. With 30 px cells, cell
            // 3 starts at 5 + 32 * 3 = 101 and cell 16 at 517.
            cells[i].setPosition(5.0F + (cells[i].getWidth() + 2.0F) * i, getHeight() / 2.0F - cells[i].getHeight() / 2.0F - 1.0F);
            // Cells stay hidden until addResult reaches them.
            cells[i].setVisible(false);
        }
    }

    /**
     * Hides and zeroes the cells and resets currentIndex, so the next addResult goes back to
     * cell 0.
     */
    public final void reset() {
        currentIndex = -1;
        for (int i = 0; i < cells.length; i++) {
            cells[i].setVisible(false);
            cells[i].value = 0;
        }
    }

    public final void addResult(int result, int value) {
        // For currentIndex from -1 to 15, the next cell is revealed. At 16 the row is full, so the
        // shift branch runs and the new result overwrites cell 16.
        if (currentIndex < 16) {
            currentIndex++;
            cells[currentIndex].setVisible(true);
        } else {
            // all cells in use: shift older results one cell to the left
            currentIndex = 16;
            // Each cell copies its right-hand neighbour, which drops the oldest result from cell
            // 0. Cell 16 is then overwritten below.
            for (int i = 0; i < cells.length - 1; i++) {
                cells[i].setResult(cells[i + 1].side, cells[i + 1].value);
            }
        }
        // result is shifted to a 0-based side. 1 maps to side 0 ("do1") and 2 to side 1
        // ("trang1"); any other value falls outside ResultCell's two drawables.
        cells[currentIndex].setResult(result - 1, value);
        // Centers the marker over the newest cell, 1 px further left.
        icon.setX(cells[currentIndex].getX() + cells[currentIndex].getWidth() / 2.0F - icon.getWidth() / 2.0F - 1.0F);
    }
}
