package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.asset.Callback;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.TextButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * On-screen keyboard shared by every text field. A caller resets it, binds a field and sets the
 * action key; the keyboard then slides up from the bottom of the field's stage, lifting the
 * content that holds the field when asked, and types into the bound field. The text bar on top
 * repeats what the field holds. Keys: a digit row (alt keys), three letter rows that switch to
 * two symbol pages, and a bottom row with the mode, shift, space, delete, action and hide keys.
 */
public final class KeyboardDialog extends Group {
	/** Letters of the three letter rows, in key order. */
	static final String LETTERS = "qwertyuiopasdfghjklzxcvbnm";
	/** The two symbol pages shown on the letter keys. */
	static final String[] SYMBOLS = {"-/:;()$&@\".,?!'+=_%*<>#~^|", "[]{}<>^`|\\~_=+*#%&@$.,?!'\""};
	static final float KEY_WIDTH = 66.0f;
	static final float KEY_HEIGHT = 52.0f;
	static final float GAP = 4.0f;

	/** True while the keyboard is up. */
	public boolean shown = false;
	/** The action key: Send, Next, or Done. */
	TextButton actionLabel;
	/** The letter keys, whose text follows shift and the symbol pages. */
	TextButton[] keyLabels = new TextButton[LETTERS.length()];
	/** The digit keys. */
	TextButton[] altKeyLabels = new TextButton[10];
	/** Preview of the pressed key, shown above it. */
	TextButton popup;
	/** The field being typed into. */
	TextField textField;
	/** The bar's copy of the field's text, and the hint shown while it is empty. */
	Label input;
	Label hint;
	/** The text bar on top of the keys. */
	KeyboardBar panel;
	/** The content lifted above the keyboard, the key rows, and the bottom row of keys. */
	Actor leftPanel;
	Group rightPanel;
	Group buttonPanel;
	/** Height of the content before it was lifted. */
	float panelY;
	/** How far the content was lifted. */
	float slideHeight;
	/** 0 letters, 1 and 2 the two symbol pages. */
	int keyboardMode = 0;
	boolean shifted = false;
	/** True while the delete key is held; act() then deletes repeatedly. */
	boolean holding = false;
	float heldTime = 0.0f;
	TextButton modeLabel;
	TextButton symbolsLabel;
	/** Whether the content is lifted above the keyboard, and what the action key runs. */
	boolean lift;
	Callback callback;

	public KeyboardDialog(GameConfig game) {
		// Five rows of keys with gaps plus 50 for the text bar: 5 × 56 + 50 = 330.
		this.setSize(GameConfig.width, 5 * (KEY_HEIGHT + GAP) + 50.0f);
		// The background takes the touches that miss a key, so they do not reach the screen below.
		Image background = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
		background.setSize(this.getWidth(), this.getHeight());
		background.addListener(new ClickForwardListener(this));
		this.addActor(background);
		this.buttonPanel = new Group();
		this.buttonPanel.setSize(this.getWidth(), KEY_HEIGHT + GAP);
		this.addActor(this.buttonPanel);
		this.rightPanel = new Group();
		this.rightPanel.setSize(this.getWidth(), 4 * (KEY_HEIGHT + GAP));
		this.addActor(this.rightPanel);
		// Digit row on top, then the letter rows of 10, 9 and 7 keys, each centred.
		for (int i = 0; i < 10; i++) {
			// Digit keys read 1 to 9 then 0, as (i + 1) % 10 gives 0 for i = 9.
			this.altKeyLabels[i] = this.addKey(this.rightPanel, String.valueOf((i + 1) % 10), Assets.getInstance().altKeyButtonStyle, i, 3);
			this.altKeyLabels[i].addListener(new AltKeyPopupListener(this, i, this.altKeyLabels[i].getX(), this.altKeyLabels[i].getY(), this.altKeyLabels[i].getText().toString()));
		}
		for (int i = 0; i < LETTERS.length(); i++) {
			// Rows count up from the bottom of rightPanel: letters 0 to 9 in row 2, 10 to 18 in
			// row 1, 19 to 25 in row 0; digits are row 3.
			int row = i < 10 ? 2 : (i < 19 ? 1 : 0);
			// Shorter rows are shifted half a key and one and a half keys to sit centred: "a" at
			// column 0.5, "z" at 1.5.
			float column = i < 10 ? i : (i < 19 ? i - 10 + 0.5f : i - 19 + 1.5f);
			this.keyLabels[i] = this.addKey(this.rightPanel, LETTERS.substring(i, i + 1), Assets.getInstance().keyButtonStyle, column, row);
			this.keyLabels[i].addListener(new KeyPopupListener(this, i, this.keyLabels[i].getX(), this.keyLabels[i].getY(), this.keyLabels[i].getText().toString()));
		}
		this.symbolsLabel = this.addKey(this.rightPanel, "Shift", Assets.getInstance().specialKeyButtonStyle, -0.5f, 0);
		this.symbolsLabel.setWidth(1.5f * KEY_WIDTH + GAP);
		this.symbolsLabel.addListener(new ShiftToggleListener(this));
		TextButton deleteKey = this.addKey(this.rightPanel, "Del", Assets.getInstance().specialKeyButtonStyle, 8.5f, 0);
		deleteKey.setWidth(1.5f * KEY_WIDTH + GAP);
		deleteKey.addListener(new HoldRepeatListener(this));
		// Bottom row: mode, space, action and hide.
		this.modeLabel = this.addKey(this.buttonPanel, "123", Assets.getInstance().specialKeyButtonStyle, 0, 0);
		this.modeLabel.setWidth(1.5f * KEY_WIDTH + GAP);
		this.modeLabel.addListener(new SymbolsToggleListener(this));
		TextButton spaceKey = this.addKey(this.buttonPanel, " ", Assets.getInstance().spaceKeyButtonStyle, 1.5f, 0);
		spaceKey.setWidth(5 * KEY_WIDTH + 4 * GAP);
		spaceKey.addListener(new SpaceKeyListener(this));
		this.actionLabel = this.addKey(this.buttonPanel, "Done", Assets.getInstance().specialKeyButtonStyle, 6.5f, 0);
		this.actionLabel.setWidth(2 * KEY_WIDTH + GAP);
		this.actionLabel.addListener(new EnterKeyListener(this));
		TextButton hideKey = this.addKey(this.buttonPanel, "Hide", Assets.getInstance().specialKeyButtonStyle, 8.5f, 0);
		hideKey.setWidth(1.5f * KEY_WIDTH + GAP);
		hideKey.addListener(new ResetTextListener(this));
		hideKey.addListener(new SendListener(this));
		this.panel = new KeyboardBar(this);
		this.addActor(this.panel);
		this.popup = new TextButton("", Assets.getInstance().popupKeyButtonStyle);
		this.popup.setTouchable(Touchable.disabled);
		this.popup.setVisible(false);
		this.rightPanel.addActor(this.popup);
		// The key rows stack on the bottom row and the bar on the key rows; layoutPanels restacks
		// the key rows the same way.
		this.rightPanel.setY(this.buttonPanel.getTop());
		this.panel.setY(this.rightPanel.getTop());
		this.setVisible(false);
	}

	/** Adds a key to a row group; column counts key widths from the row's left edge. */
	private TextButton addKey(Group row, String text, TextButton.TextButtonStyle style, float column, int line) {
		TextButton key = new TextButton(text, style);
		key.setSize(KEY_WIDTH, KEY_HEIGHT);
		// Column 0 is five key steps left of centre, so ten keys sit centred; GAP / 2 lifts each
		// row off its group's bottom.
		key.setPosition(this.getWidth() / 2 - 5 * (KEY_WIDTH + GAP) + column * (KEY_WIDTH + GAP), line * (KEY_HEIGHT + GAP) + GAP / 2);
		row.addActor(key);
		return key;
	}

	/**
	 * Puts the content at y and stacks the key rows on the bottom row.
	 */
	static void layoutPanels(Actor left, Group right, float y, Group button) {
		left.setY(y);
		// left is the content given to setAction, which has to have run before this.
		right.setY(button.getTop());
	}

	/** Puts the lifted content back once the keyboard slides out. */
	static void finishSlide(KeyboardDialog keyboard) {
		layoutPanels(keyboard.leftPanel, keyboard.rightPanel, keyboard.panelY, keyboard.buttonPanel);
		keyboard.shown = false;
	}

	/** Back to lowercase letters with nothing bound, before a field is bound. */
	public void reset() {
		// A keyboard still up is taken down at once and its content put back.
		if (this.shown) {
			// Taken down without the slide, so shown is cleared and the keyboard leaves the stage
			// before anything new is bound.
			finishSlide(this);
			this.remove();
		}
		// Until a field is bound, act() skips delete repeats and the bar refresh.
		this.textField = null;
		this.callback = null;
		this.keyboardMode = 0;
		this.shifted = false;
		this.holding = false;
		this.modeLabel.setText("123");
		this.resetKeys();
		this.input.setText("");
		this.hint.setText("");
	}

	/** Binds the field that the keys type into, with the cursor after its text; lift raises its content above the keyboard. */
	public void bindField(TextField field, boolean lift, String hintText) {
		this.lift = lift;
		// Cursor after the text; the field keeps its own row.
		this.focusField(field, field.row, field.getText().length());
		// Replaces the field's own hintText that focusField just set.
		this.hint.setText(hintText);
	}

	/**
	 * Sets the action key and what it runs, and shows the keyboard under the content; showBar
	 * shows the text bar. The label "" shows as Done.
	 */
	public void setAction(String label, boolean showBar, Actor content, Callback callback) {
		this.actionLabel.setText(label.length() > 0 ? label : "Done");
		this.callback = callback;
		this.panel.setVisible(showBar);
		this.leftPanel = content;
		// Where the content rested, so finishSlide can put it back there.
		this.panelY = content.getY();
		this.slideHeight = 0.0f;
		// Lifts the content until the field's bottom is 10 above the keyboard.
		if (this.lift) {
			// Uses the stage y of the field's bottom; a keyboard 330 high and a field at y 200
			// give a lift of 140, and a field above 340 is not lifted.
			this.slideHeight = Math.max(0.0f, this.getHeight() + 10.0f - this.textField.localToStageCoordinates(new Vector2()).y);
		}
		layoutPanels(this.leftPanel, this.rightPanel, this.panelY + this.slideHeight, this.buttonPanel);
		// Needs a bound field that is on a stage, so bindField comes first.
		this.textField.getStage().addActor(this);
		this.textField.getStage().setKeyboardFocus(this.textField);
		// Kept in front so it draws over the stage's other actors and takes their touches first.
		this.toFront();
		// Clears a running slide so this one starts from below the stage.
		this.clearActions();
		this.setPosition(0.0f, -this.getHeight());
		this.setVisible(true);
		this.addAction(Actions.moveTo(0.0f, 0.0f, 0.1f));
		this.shown = true;
	}

	/** Slides the keyboard out without running the action; nothing happens while it is down. */
	public void hide() {
		if (this.shown) {
			// The slide-out runs later on the render thread, so shown is still true when this
			// returns.
			Gdx.app.postRunnable(new SlideOutTask(this));
		}
	}

	/** Slides the keyboard out, then runs the action. */
	void resetInput() {
		this.hide();
		// The callback runs now, while the posted slide-out has not started yet.
		if (this.callback != null) {
			this.callback.execute();
		}
	}

	/** The field after the bound one, or null on the last field. */
	TextField nextField() {
		return this.textField.nextField;
	}

	/** Moves typing to field, with the cursor at the given column, and shows its hint. */
	void focusField(TextField field, int row, int column) {
		this.textField = field;
		field.row = row;
		// Clamped, so a column past the end puts the cursor at the end.
		field.setCursorPosition(Math.min(column, field.getText().length()));
		this.hint.setText(field.hintText);
		this.panel.refresh();
	}

	/** Types text at the cursor of the bound field, skipping what the field does not accept. */
	void typeText(String text) {
		String value = this.textField.getText();
		int cursor = this.textField.getCursorPosition();
		for (int i = 0; i < text.length(); i++) {
			// Each character is checked alone; refused ones are dropped and the rest typed, so
			// with spaces off "a b" types "ab".
			if (this.textField.acceptChar(this.textField, text.charAt(i))) {
				value = value.substring(0, cursor) + text.charAt(i) + value.substring(cursor);
				cursor++;
			}
		}
		this.textField.setText(value);
		this.textField.setCursorPosition(cursor);
		this.textField.column = cursor;
		// The listener runs once per call, not once per character.
		if (this.textField.changeListener != null) {
			this.textField.changeListener.execute();
		}
	}

	/** Deletes the character before the cursor. */
	private void deleteText() {
		int cursor = this.textField.getCursorPosition();
		// At the start of the field delete does nothing, and the listener does not run.
		if (cursor > 0) {
			this.textField.setText(this.textField.getText().substring(0, cursor - 1) + this.textField.getText().substring(cursor));
			this.textField.setCursorPosition(cursor - 1);
			this.textField.column = cursor - 1;
			if (this.textField.changeListener != null) {
				this.textField.changeListener.execute();
			}
		}
	}

	/** Back to the lowercase letters. */
	void resetKeys() {
		this.setUpperCase(false);
	}

	/** Shows the first or the second symbol page on the letter keys. */
	void setSymbols(boolean first) {
		String symbols = SYMBOLS[first ? 0 : 1];
		for (int i = 0; i < this.keyLabels.length; i++) {
			this.keyLabels[i].setText(symbols.substring(i, i + 1));
		}
		// The toggle key then offers the other page: "#+=" on the first, "123" on the second.
		this.symbolsLabel.setText(first ? "#+=" : "123");
	}

	void setUpperCase(boolean upperCase) {
		for (int i = 0; i < this.keyLabels.length; i++) {
			String letter = LETTERS.substring(i, i + 1);
			this.keyLabels[i].setText(upperCase ? letter.toUpperCase() : letter);
		}
		// Leaving the symbol pages gives the toggle key back its Shift caption.
		this.symbolsLabel.setText("Shift");
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While delete is held: one delete at once, then repeats every 0.08 s after 0.4 s.
		if (!this.holding || this.textField == null) {
			// Releasing delete or unbinding restarts the count, so the next hold deletes at once.
			this.heldTime = 0.0f;
		} else {
			float before = this.heldTime;
			this.heldTime += delta;
			// The first frame deletes; after 0.4 s one delete each time heldTime crosses a
			// multiple of 0.08, so 0.41 to 0.49 crosses 0.48 once. A long frame still deletes only
			// once.
			if (before == 0.0f || (this.heldTime > 0.4f && (int)(this.heldTime / 0.08f) != (int)(before / 0.08f))) {
				this.deleteText();
			}
		}
		if (this.textField != null) {
			// Refreshed every frame, so the bar also shows text typed on a real keyboard.
			this.panel.refresh();
		}
	}
}
