package auto.atm.core;

import auto.atm.component.Image;

/**
 * Loads a file as a linearly filtered texture and sets it on the given image. Must run on the GL
 * thread.
 */
public final class SetImageTextureRunnable implements Runnable {
    final ImageLoader loader;
    final com.badlogic.gdx.c.a_2 file;
    final Image target;

    public SetImageTextureRunnable(ImageLoader imageLoader, com.badlogic.gdx.c.a_2 textureFile, Image image) {
        this.loader = imageLoader;
        this.file = textureFile;
        this.target = image;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.graphics.r texture = new com.badlogic.gdx.graphics.r(file);
        texture.b(com.badlogic.gdx.graphics.t.Linear, com.badlogic.gdx.graphics.t.Linear);
        com.badlogic.gdx.scenes.scene2d.b.t drawable = new com.badlogic.gdx.scenes.scene2d.b.t(new com.badlogic.gdx.graphics.g2d.ai(texture));
        target.setDrawable(drawable);
    }
}
