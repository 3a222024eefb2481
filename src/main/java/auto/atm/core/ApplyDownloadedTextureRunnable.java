/*
 * Turns a gift image file saved by ImageDownloadListener into a linearly filtered texture and sets
 * it on that listener's target image; it is posted through postRunnable because GL textures must
 * be created on the render thread.
 */
package auto.atm.core;

/**
 * Applies a downloaded gift image as a texture on the target image.
 */
final class ApplyDownloadedTextureRunnable implements Runnable {
	final ImageDownloadListener listener;
	final com.badlogic.gdx.files.FileHandle file;

	ApplyDownloadedTextureRunnable(ImageDownloadListener downloadListener, com.badlogic.gdx.files.FileHandle cachedFile) {
		this.listener = downloadListener;
		this.file = cachedFile;
	}

	@Override
	public final void run() {
		// An absent file leaves the image unchanged, and any loading exception is only printed.
		if(file.exists()) {
			try {
				com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(file);
				texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
				com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture));
				listener.target.setDrawable(drawable);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
