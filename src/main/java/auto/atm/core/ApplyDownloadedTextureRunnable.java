package auto.atm.core;

/**
 * Applies a downloaded gift image as a texture on the target image.
 */
final class ApplyDownloadedTextureRunnable implements Runnable {
	final ImageDownloadListener listener;
	final com.badlogic.gdx.c.a_2 file;

	ApplyDownloadedTextureRunnable(ImageDownloadListener downloadListener, com.badlogic.gdx.c.a_2 cachedFile) {
		this.listener = downloadListener;
		this.file = cachedFile;
	}

	@Override
	public final void run() {
		// A missing file is skipped; load failures are printed and the image is left unchanged.
		if(file.d()) {
			try {
				com.badlogic.gdx.graphics.r texture = new com.badlogic.gdx.graphics.r(file);
				texture.b(com.badlogic.gdx.graphics.t.Linear, com.badlogic.gdx.graphics.t.Linear);
				com.badlogic.gdx.scenes.scene2d.b.t drawable = new com.badlogic.gdx.scenes.scene2d.b.t(new com.badlogic.gdx.graphics.g2d.ai(texture));
				listener.target.setDrawable(drawable);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
