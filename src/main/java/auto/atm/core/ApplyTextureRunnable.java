package auto.atm.core;

/**
 * Applies a loaded texture file to an image on the GL thread.
 *
 * Creates a Texture with linear filtering and sets it as the
 * drawable on the target image component.
 */
final class ApplyTextureRunnable implements Runnable {
	final ImageLoader loader;
	final com.badlogic.gdx.files.FileHandle file;

	ApplyTextureRunnable(ImageLoader imageLoader, com.badlogic.gdx.files.FileHandle textureFile) {
		this.loader = imageLoader;
		this.file = textureFile;
	}

	@Override
	public final void run() {
		com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(file);
		texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
		// With a player, loadingCards lets the texture be applied only once per loadAvatar call.
		if(loader.player != null ){
			if(!loader.player.loadingCards){
				com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture));
				loader.image.setDrawable(drawable);
				loader.player.loadingCards=true;
			}
		}else{
			com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture));
			loader.image.setDrawable(drawable);
		}
	}
}
