package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

/**
 * Number pad for typing the bet amount. SubmitClickListener copies the amount into input, puts the
 * cursor at its end, marks it confirmed and shows the pad; the keys type at the cursor, "Xóa"
 * deletes before it, "OK" writes the amount back to the screen's bet and "Hủy" closes unchanged.
 */
public final class HelpPanel extends Group {

	/**
	 * The amount being typed, with the cursor the keys type at; confirmed while the pad may edit
	 * it.
	 */
	public static final class AmountInput extends Label {

		int cursor;
		public boolean confirmed;

		AmountInput(Label.LabelStyle style) {
			super("", style);
		}

		public final void setCursor(int position) {
			cursor = position;
		}

		public final String text() {
			return getText().toString();
		}
	}

	/**
	 * One key of the pad; it hands its caption to the panel.
	 */
	static final class Key extends LabeledButton {

		final HelpPanel panel;
		final String key;

		Key(HelpPanel panel, String key) {
			super(key, Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontL, Color.WHITE);
			this.panel = panel;
			this.key = key;
		}

		@Override
		public final void activate() {
			panel.press(key);
		}
	}

	private static final String[] KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "000", "Xóa", "Hủy", "OK" };

	/**
	 * At most 15 digits, so the amount always fits a long.
	 */
	private static final int MAX_DIGITS = 15;

	public final BetScreen content;
	public final AmountInput input;

	public HelpPanel(BetScreen betScreen) {
		content = betScreen;

		Image background = new Image(Assets.getInstance().atlas.findRegion("bg_nho"));
		addActor(background);

		input = new AmountInput(Assets.getInstance().labelStyleT);
		input.setAlignment(Align.right);
		addActor(input);

		// Five keys a row, 7 units apart, under the amount line; the last row holds the commands.
		Key[] keys = new Key[KEYS.length];
		for (int i = 0; i < KEYS.length; i++) {
			keys[i] = new Key(this, KEYS[i]);
			addActor(keys[i]);
		}
		float keyWidth = keys[0].getWidth() + 7;
		float keyHeight = keys[0].getHeight() + 7;
		// Rounds up: 14 keys in rows of five make 3 rows.
		int rows = (KEYS.length + 4) / 5;
		// One extra row height holds the amount line, plus a margin of 7 at the far edges.
		setSize(keyWidth * 5 + 7, keyHeight * (rows + 1) + 7);
		background.setSize(getWidth(), getHeight());
		for (int i = 0; i < KEYS.length; i++) {
			// Key i goes to column i % 5 and row rows - 1 - i / 5 counted from the bottom, so key
			// 13, "OK", is column 3 of the bottom row.
			keys[i].setPosition(7 + keyWidth * (i % 5), 7 + keyHeight * (rows - 1 - i / 5));
		}
		input.setSize(getWidth() - 28, keys[0].getHeight());
		// The amount line sits above the top key row, inset 14 on each side.
		input.setPosition(14, 7 + keyHeight * rows);
	}

	final void press(String key) {
		if (key.equals("Hủy")) {
			input.confirmed = false;
			setVisible(false);
		} else if (key.equals("OK")) {
			if (input.confirmed) {
				// An empty amount is saved as 0.
				String text = input.text().length() == 0 ? "0" : input.text();
				content.betAmount = Long.parseLong(text);
				content.betAmountLabel.setText(text);
			}
			// OK without confirmed only closes; either way the next open has to confirm again.
			input.confirmed = false;
			setVisible(false);
		} else if (input.confirmed) {
			String text = input.text();
			if (key.equals("Xóa")) {
				if (input.cursor > 0) {
					input.setText(text.substring(0, input.cursor - 1) + text.substring(input.cursor));
					input.cursor--;
				}
			} else {
				// A lone "0" is replaced, so the amount never starts with a zero.
				if (text.equals("0")) {
					text = "";
					input.cursor = 0;
				}
				// Refuses a key that would pass 15 digits, and a leading "0" or "000" on an empty
				// amount; 14 digits plus "000" is refused.
				if (text.length() + key.length() <= MAX_DIGITS && !(text.length() == 0 && key.startsWith("0"))) {
					input.setText(text.substring(0, input.cursor) + key + text.substring(input.cursor));
					input.cursor += key.length();
				} else {
					// Writes the text back, so a lone 0 that was replaced stays cleared even when
					// the key is refused.
					input.setText(text);
				}
			}
		}
	}
}
