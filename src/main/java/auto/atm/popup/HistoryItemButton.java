/*
 * Title bar in the history dialog's list, built with a bar image, font and colour. It remembers
 * its position in the list and, when activated, asks the dialog to select that position.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class HistoryItemButton extends LabeledButton {
	final HistoryDialog dialog;
	final int index;

	public HistoryItemButton(final HistoryDialog dialog, final String shape, final TextureRegion barImage, final BitmapFont font,
			final Color fontColor, final int index) {
		super(shape, barImage, font, fontColor);
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public final void activate() {
		this.dialog.selectItem(this.index);
	}
}
