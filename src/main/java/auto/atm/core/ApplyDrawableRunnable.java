package auto.atm.core;

/**
 * Applies a downloaded pixmap to the target image on the game thread.
 *
 * Wraps the pixmap as a texture region and sets it as the image drawable.
 */
final class ApplyDrawableRunnable implements Runnable {
	/**
	 * Must run on the GL thread because creating a texture uploads the pixmap.
	 */
	final ImageDownloadTask parent;
	final com.badlogic.gdx.graphics.Pixmap pixmap;
	final int originalWidth;
	final int originalHeight;

	ApplyDrawableRunnable(ImageDownloadTask downloadTask, com.badlogic.gdx.graphics.Pixmap paddedPixmap, int width, int height) {
		this.parent = downloadTask;
		this.pixmap = paddedPixmap;
		this.originalWidth = width;
		this.originalHeight = height;
	}

	@Override
	public final void run() {
		// GL thread - upload pixmap to texture and set as image drawable
		com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(pixmap);
		// The region covers only the original size, so the padding is never drawn.
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture, 0, 0, originalWidth, originalHeight));
		this.parent.target.setDrawable(drawable);
	}
}
