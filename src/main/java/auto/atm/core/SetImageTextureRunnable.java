/*
 * Loads a texture from the given file with linear filtering for both minifying and magnifying and
 * sets it on the target image; it must run on the render thread.
 */
package auto.atm.core;

import auto.atm.component.Image;

public final class SetImageTextureRunnable implements Runnable {
    final ImageLoader loader;
    final com.badlogic.gdx.files.FileHandle file;
    final Image target;

    public SetImageTextureRunnable(ImageLoader imageLoader, com.badlogic.gdx.files.FileHandle textureFile, Image image) {
        this.loader = imageLoader;
        this.file = textureFile;
        this.target = image;
    }

    @Override
    public final void run() {
        // There is no exists check or catch here, so an exception from the Texture constructor
        // leaves run.
        com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(file);
        texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture));
        target.setDrawable(drawable);
    }
}
