/*
 * Decodes image bytes into a Pixmap, builds a Texture from it, stores that Texture in the loader's
 * texture field and disposes of the Pixmap. TextureLoader posts it with postRunnable, so it runs
 * on the app's rendering thread.
 */
package auto.atm.model;

final class TextureDecodeTask
  implements Runnable
{
  final TextureLoader owner;
  final byte[] data;
  
  TextureDecodeTask(TextureLoader owner, byte[] data)
  {
    this.owner = owner;
    this.data = data;
  }
  
  @Override
  public final void run() {
    com.badlogic.gdx.graphics.Pixmap source = new com.badlogic.gdx.graphics.Pixmap(data, 0, data.length);
    owner.texture = new com.badlogic.gdx.graphics.Texture(source);
    source.dispose();
  }
}
