package auto.atm.scene;

import auto.atm.GameConfig;

import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.h;
import com.badlogic.gdx.x;

/**
 * Base for screens that share a fixed 960x540 virtual resolution; subclasses supply draw and may
 * override update.
 */
public abstract class BaseScreen implements x {
   public l camera;
   public GameConfig game;
   public com.badlogic.gdx.utils.c.c viewport;

   public BaseScreen(GameConfig game) {
      this.game = game;
      this.camera = new l();
      // 960x540 orthographic view centred on the virtual screen
      l cam = this.camera;
      cam.c.a(0.0F, 1.0F, 0.0F);
      cam.b.a(0.0F, 0.0F, -1.0F);
      cam.a.a(cam.m * 960.0F / 2.0F, cam.m * 540.0F / 2.0F, 0.0F);
      cam.j = 960.0F;
      cam.k = 540.0F;
      cam.a();
      // Moves the camera to the middle of the 960x540 area so world coordinates 0..960 and 0..540
      // fill the view.
      this.camera.a.a(480.0F, 270.0F, 0.0F);
      this.camera.a();
      this.viewport = new com.badlogic.gdx.utils.c.a_2(this.camera);
   }

   protected abstract void draw();

   @Override
   public final void a(float delta) {
      // If the first clear call throws, a second path clears to opaque black instead; any failure
      // there is ignored, and the frame is still updated and drawn.
      try {
         h.b.a().glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         h.b.a().glClear(16640);
      } catch (Exception e) {
         try {
            h.g.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            h.g.glClear(16384);
         } catch (Exception ignored) {
         }
      }

      // Update runs before draw so every frame renders the state it has just computed.
      this.update(delta);
      this.draw();
   }

   @Override
   public void a(int width, int height) {
      this.camera.a();
      // The virtual size is set again before every resize so the viewport always scales from
      // 960x540.
      this.viewport.a(960.0F, 540.0F);
      this.viewport.a(width, height);
   }

   protected void update(float delta) {
   }
}
