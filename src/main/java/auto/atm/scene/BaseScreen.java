/*
 * Base for screens that share one 960 by 540 orthographic camera shown through a FitViewport.
 * render clears the frame, then calls update and then the subclass's draw, so per-frame logic
 * always runs before drawing.
 */
package auto.atm.scene;

import auto.atm.GameConfig;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public abstract class BaseScreen implements Screen {
   public OrthographicCamera camera;
   public GameConfig game;
   public com.badlogic.gdx.utils.viewport.Viewport viewport;

   public BaseScreen(GameConfig game) {
      this.game = game;
      this.camera = new OrthographicCamera();
      // 960x540 orthographic view centred on the virtual screen
      this.camera.up.set(0.0F, 1.0F, 0.0F);
      this.camera.direction.set(0.0F, 0.0F, -1.0F);
      this.camera.position.set(this.camera.zoom * 960.0F / 2.0F, this.camera.zoom * 540.0F / 2.0F, 0.0F);
      this.camera.viewportWidth = 960.0F;
      this.camera.viewportHeight = 540.0F;
      this.camera.update();
      // Overwrites the zoom-based position set above; with the default zoom of 1 both give (480,
      // 270).
      this.camera.position.set(480.0F, 270.0F, 0.0F);
      this.camera.update();
      this.viewport = new com.badlogic.gdx.utils.viewport.FitViewport(960.0F, 540.0F, this.camera);
   }

   protected abstract void draw();

   @Override
   public final void render(float delta) {
      try {
         Gdx.graphics.getGL20().glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         Gdx.graphics.getGL20().glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT | com.badlogic.gdx.graphics.GL20.GL_DEPTH_BUFFER_BIT);
      } catch (Exception e) {
         // If the GL20 path throws, this clears through Gdx.gl with opaque black and the colour
         // buffer only; any error here is swallowed so update and draw still run.
         try {
            Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
         } catch (Exception ignored) {
         }
      }

      this.update(delta);
      this.draw();
   }

   @Override
   public void resize(int width, int height) {
      this.camera.update();
      // Scales the fixed world to the largest size that fits the window, with bars on the other
      // axis; e.g. a 1920x1200 window gives min(2, 2.22) = 2, so a 1920x1080 area.
      this.viewport.setWorldSize(960.0F, 540.0F);
      this.viewport.update(width, height);
   }

   protected void update(float delta) {
   }

   @Override
   public void show() {
   }

   @Override
   public void pause() {
   }

   @Override
   public void resume() {
   }

   @Override
   public void hide() {
   }

   @Override
   public void dispose() {
   }
}
