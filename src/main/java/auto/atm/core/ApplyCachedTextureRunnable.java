package auto.atm.core;

/**
 * Applies a cached image file to the target image on the GL thread.
 *
 * Loads the file as a texture with linear filtering and sets it
 * as the avatar image drawable.
 */
final class ApplyCachedTextureRunnable implements Runnable {
	final DownloadListener listener;
	final com.badlogic.gdx.files.FileHandle file;

	ApplyCachedTextureRunnable(DownloadListener downloadListener, com.badlogic.gdx.files.FileHandle cachedFile) {
		this.listener = downloadListener;
		this.file = cachedFile;
	}

	@Override
	public final void run() {
		// Skips a file that no longer exists, such as one whose write never finished.
		if(file.exists()) {
			try {
				com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(file);
				texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
				// Same once-only rule as ApplyTextureRunnable, so only the first texture for a
				// load is applied.
				if(listener.loader.player != null ){
					if(!listener.loader.player.loadingCards){
						com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture));
						listener.loader.image.setDrawable(drawable);
						listener.loader.player.loadingCards=true;
					}
				}else{
					com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture));
					listener.loader.image.setDrawable(drawable);
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
