package auto.atm.core;

/**
 * Applies a cached image file to the target image on the GL thread.
 *
 * Loads the file as a texture with linear filtering and sets it
 * as the avatar image drawable.
 */
final class ApplyCachedTextureRunnable implements Runnable {
	final DownloadListener listener;
	final com.badlogic.gdx.c.a_2 file;

	ApplyCachedTextureRunnable(DownloadListener downloadListener, com.badlogic.gdx.c.a_2 cachedFile) {
		this.listener = downloadListener;
		this.file = cachedFile;
	}

	@Override
	public final void run() {
		// Skips a file that no longer exists, such as one whose write never finished.
		if(file.d()) {
			try {
				com.badlogic.gdx.graphics.r texture = new com.badlogic.gdx.graphics.r(file);
				texture.b(com.badlogic.gdx.graphics.t.Linear, com.badlogic.gdx.graphics.t.Linear);
				// Same once-only rule as ApplyTextureRunnable, so only the first texture for a
				// load is applied.
				if(listener.loader.player != null ){
					if(!listener.loader.player.loadingCards){
						com.badlogic.gdx.scenes.scene2d.b.t drawable = new com.badlogic.gdx.scenes.scene2d.b.t(new com.badlogic.gdx.graphics.g2d.ai(texture));
						listener.loader.image.setDrawable(drawable);
						listener.loader.player.loadingCards=true;
					}
				}else{
					com.badlogic.gdx.scenes.scene2d.b.t drawable = new com.badlogic.gdx.scenes.scene2d.b.t(new com.badlogic.gdx.graphics.g2d.ai(texture));
					listener.loader.image.setDrawable(drawable);
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
