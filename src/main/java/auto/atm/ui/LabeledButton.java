/*
 * Abstract base for tappable buttons: a Group holding an image, an optional centred label and an
 * optional overlay image, with a ButtonClickListener that calls the subclass's activate. The
 * listener reads the package-private selected field, so setSelected, setSelectedAnimated and
 * setDimmed both restyle the button and decide whether taps are accepted. setSize, setWidth and
 * setHeight are overridden so the children follow the group's size, which is why every constructor
 * creates the image before sizing the group.
 */
package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public abstract class LabeledButton extends Group {
	private Image overlayImage;
	/**
	 * True while selected or dimmed; ButtonClickListener ignores taps and skips its alpha feedback
	 * while this is set.
	 */
	boolean selected;
	/**
	 * With 0, setSize stretches the image, overlay and label to the new size; with any other value
	 * the image and overlay keep their own size and are centred.
	 */
	public byte sizeMode = 0x00;

	private String name;

	ButtonClickListener clickListener;
	private Image image;

	public Label label;

	/**
	 * Colour restored on deselect; it stays null for constructors that take no colour, and
	 * deselect then uses white.
	 */
	private Color labelColor;

	/**
	 * The image-only constructors attach the listener to the image rather than the group, and they
	 * leave label null.
	 */
	public LabeledButton(TextureRegion imageRegion) {
		this.selected = false;
		this.name = "";

		clickListener = new ButtonClickListener(this);

		this.image = new Image(imageRegion);
		this.image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		this.addActor(image);

		image.addListener(clickListener);
	}

	public LabeledButton(TextureRegion imageRegion, String name) {
		this.selected = false;
		this.name = name;

		clickListener = new ButtonClickListener(this);

		this.image = new Image(imageRegion);
		this.image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		this.addActor(image);

		image.addListener(clickListener);
	}

	public LabeledButton(String imageName) {
		this.selected = false;
		this.name = "";
		clickListener = new ButtonClickListener(this);

		this.image = new Image(Assets.getInstance().atlas.findRegion(imageName));
		this.image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		this.addActor(image);
		image.addListener(clickListener);
	}

	/***
	 * 
	 * @param text
	 *            The text shown centred on the button
	 * @param imageName
	 *            The region drawn as the button image
	 */
	public LabeledButton(String text, TextureRegion imageName) {
		// The text constructors register the listener on the whole group. This one never assigns
		// name, so getName returns null.
		this.selected = false;

		this.clickListener = new ButtonClickListener(this);

		this.image = new Image(imageName);
		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		this.label = new Label(text, Assets.getInstance().buttonLabelStyle);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(1);
		label.setTouchable(Touchable.disabled);
		label.setY(label.getY() + 1f);
		this.addActor(image);
		if (label != null) {
			this.addActor(label);
		}

		this.addListener(clickListener);
	}

	public LabeledButton(String text, TextureRegion imageName,
			Color labelColor) {
		this.selected = false;
		this.clickListener = new ButtonClickListener(this);

		this.image = new Image(imageName);
		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		// Uses the wrapping style and applies labelColor to the actor, keeping it so that
		// setSelected can restore it after deselection.
		this.label = new Label(text, Assets.getInstance().wrappedButtonLabelStyle);
		label.setSize(getWidth(), this.getHeight());
		label.setAlignment(1);
		label.setWrap(true);
		label.setTouchable(Touchable.disabled);
		label.setColor(labelColor);
		this.labelColor = labelColor;
		label.setY(label.getY() + 2f);
		this.addActor(image);
		if (label != null) {
			this.addActor(label);
		}
		this.addListener(clickListener);
	}

	public LabeledButton(String text, TextureRegion imageName,
			BitmapFont font, Color labelColor) {
		this.selected = false;
		this.name = "";
		this.clickListener = new ButtonClickListener(this);

		this.image = new Image(imageName);
		this.image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		// Builds a new style from the given font and colour; labelColor is also kept for deselect.
		Label.LabelStyle labelStyle = new Label.LabelStyle(
				font, labelColor);
		this.labelColor = labelColor;
		this.label = new Label(text, labelStyle);
		this.label.setSize(getWidth(), getHeight());
		this.label.setAlignment(1);
		this.label.setWrap(true);
		this.label.setTouchable(Touchable.disabled);
		this.label.setY(label.getY() + 1f);
		this.addActor(image);
		if (label != null) {
			this.addActor(label);
		}

		this.addListener(clickListener);
	}

	/**
	 * Creates the overlay on the first call and only swaps its drawable after that. It is sent
	 * behind the image and stays hidden until setSelected(true) shows it.
	 */
	public final void setOverlayDrawable(TextureRegionDrawable drawable) {
		if (overlayImage != null) {
			overlayImage.setDrawable(drawable);
		} else {
			overlayImage = new Image(drawable);
			this.addActor(overlayImage);
			overlayImage.toBack();
		}
		overlayImage.setVisible(false);
	}

	public abstract void activate();

	public final void setTextLater(String text) {
		// postRunnable runs the change on the libGDX render thread before a later frame, so this
		// can be called from other threads.
		Gdx.app.postRunnable(new SetButtonTextTask(this, text));
	}

	/**
	 * Selecting turns the label the fixed highlight colour and, if an overlay exists, shows the
	 * overlay in place of the image. Deselecting gives the label labelColor, or white, and shows
	 * the image again.
	 */
	public final void setSelected(boolean selected) {
		this.selected = selected;

		if (selected) {
			if (label != null) {
				label.setColor(Color.valueOf("fff505"));
			}
			if (overlayImage != null) {
				image.setVisible(false);
				overlayImage.setVisible(true);
			}
			else {
				image.setVisible(true);
			}
		} else {
			if (label != null) {
				if (labelColor != null) {
					label.setColor(labelColor);
				} else {
					label.setColor(Color.WHITE);
				}
			}
			if (overlayImage != null) {
				image.setVisible(true);
				overlayImage.setVisible(false);
			}
			else {
				image.setVisible(true);
			}
		}
	}

	/**
	 * Like setSelected, but when selecting, the label colour changes only if animated is true;
	 * deselecting always restores the colour.
	 */
	public final void setSelectedAnimated(boolean selected, boolean animated) {
		this.selected = selected;

		if (selected) {
			if (label != null && animated) {
				label.setColor(Color.WHITE);
				label.setColor(Color.valueOf("fff505"));
			}
			if (overlayImage != null) {
				image.setVisible(false);
				overlayImage.setVisible(true);
			}
			else {
				image.setVisible(true);
			}
		} else {
			if (label != null) {
				if (labelColor != null) {
					label.setColor(labelColor);
				} else {
					label.setColor(Color.WHITE);
				}
			}
			if (overlayImage != null) {
				image.setVisible(true);
				overlayImage.setVisible(false);
			}
			else {
				image.setVisible(true);
			}
		}
	}

	public final void setImageByName(String imageName) {
		this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(
				Assets.getInstance().atlas.findRegion(imageName))));
	}

	public final void setDimmed(boolean dimmed) {
		// Reuses the selected flag, so a dimmed button rejects taps just as a selected one does,
		// and undimming also clears selection.
		this.selected = dimmed;
		if (dimmed) {
			this.getColor().a = 0.35f;
		} else {
			this.getColor().a = 1.0f;
		}
	}

	/**
	 * Returns this class's own name field: empty for most constructors and null for the two text
	 * constructors that never set it.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Resizes the image and label to match; the overlay keeps its old height, and setWidth
	 * likewise leaves the overlay width alone.
	 */
	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		image.setHeight(height);
		if (label != null) {
			label.setHeight(height);
		}
	}

	@Override
	public void setSize(float width, float height) {
		if (sizeMode == 0) {
			super.setSize(width, height);
			image.setWidth(width);
			image.setHeight(height);

			// The overlay and label are still null when constructors call setSize, hence these
			// checks.
			if (overlayImage != null) {
				overlayImage.setWidth(width);
				overlayImage.setHeight(height);
			}

			if (label != null) {
				label.setWidth(width);
				label.setHeight(height);
			}
		} else {
			super.setSize(width, height);
			if (image != null) {
				// Centres the image instead of stretching it: a 100x60 group with an 80x40 image
				// places the image at (10, 10).
				image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getHeight() / 2);
			}

			if (overlayImage != null) {
				overlayImage.setPosition(getWidth() / 2 - overlayImage.getWidth() / 2, getHeight() / 2 - overlayImage.getHeight() / 2);
			}

			if (label != null) {
				label.setWidth(width);
				label.setHeight(height);
			}
		}
		setOrigin(1);
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		image.setWidth(width);

		if (label != null) {
			label.setWidth(width);
		}
	}
}
