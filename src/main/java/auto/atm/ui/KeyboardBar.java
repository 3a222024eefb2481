package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Text bar on top of the keyboard: it repeats the bound field's text, as stars in password
 * mode, and shows the hint while the field is empty.
 */
final class KeyboardBar extends Group {
	final KeyboardDialog owner;

	KeyboardBar(KeyboardDialog owner) {
		this.owner = owner;
		Image background = new Image(Assets.getInstance().atlas.findRegion("textbox"));
		background.setSize(owner.getWidth(), 50.0f);
		background.addListener(new TouchForwardListener(owner));
		this.setSize(background.getWidth(), background.getHeight());
		this.addActor(background);
		// Creates the keyboard's input and hint labels, which reset and focusField use, so the bar
		// is built in the keyboard's constructor.
		owner.input = new Label("", Assets.getInstance().labelStyleU);
		owner.hint = new Label("", Assets.getInstance().labelStyleU);
		owner.hint.setColor(0.7f, 0.7f, 0.7f, 1.0f);
		for (Label label : new Label[] {owner.input, owner.hint}) {
			label.setSize(this.getWidth() - 40.0f, this.getHeight());
			// Input and hint overlap exactly, so the hint shows where the empty text would be.
			label.setPosition(20.0f, 0.0f);
			label.setAlignment(Align.left);
			label.setTouchable(Touchable.disabled);
			this.addActor(label);
		}
	}

	/** Copies the bound field's text into the bar. */
	void refresh() {
		String text = this.owner.textField.getText();
		if (this.owner.textField.isPasswordMode()) {
			// The regex dot matches every character but line breaks, so each becomes one star.
			text = text.replaceAll(".", "*");
		}
		this.owner.input.setText(text);
		// The hint shows only while the bar's text is empty.
		this.owner.hint.setVisible(text.length() == 0);
	}
}
