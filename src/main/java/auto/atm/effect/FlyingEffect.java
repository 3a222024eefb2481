/*
 * Holds twelve hidden animated images from the "tienbay" regions, each with a random timing
 * argument between 0.02 and 0.05, scaled to 80% size. They sit in a touch-disabled group sized to
 * the first image. fly restarts every image near the group origin and fades it in with a stagger.
 * Each image then moves toward the given seat and is hidden by FlyerHide.
 */
package auto.atm.effect;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.core.PlayerSeat;
import auto.atm.image.AnimatedImage;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public final class FlyingEffect extends Group {

  public ArrayList<AnimatedImage> flyers;

  public FlyingEffect() {
    flyers = new ArrayList<>();

    for (int i = 0; i < 12; i++) {
      AnimatedImage flyer = new AnimatedImage(Assets.getInstance().atlas.findRegions("tienbay"), MathUtils.random(0.02f, 0.05f));
      flyer.setSize(flyer.getWidth() * 0.8f, flyer.getHeight() * 0.8f);
      flyer.setOrigin(1);
      flyer.setVisible(false);
      flyer.playing = false;
      flyers.add(flyer);
      addActor(flyer);
    }
    // Every image is scaled the same way, so the first one's size stands for all of them.
    setSize(flyers.get(0).getWidth(), flyers.get(0).getHeight());
    setOrigin(1);
    setTouchable(Touchable.disabled);
  }

  public void fly(PlayerSeat playerSeat) {

    for (int i = 0; i < this.flyers.size(); i++) {
      AnimatedImage flyer = this.flyers.get(i);

      // Dropping earlier actions means a repeated fly call restarts each flyer rather than
      // stacking a second sequence.
      flyer.clearActions();

      flyer.setVisible(true);
      flyer.playing = true;

      flyer.setPosition(MathUtils.random(-60, 40), MathUtils.random(-30, 30));

      if (MathUtils.random(0, 1) == 0) {
        flyer.setPlayMode(PlayMode.NORMAL);
      } else {
        flyer.setPlayMode(PlayMode.REVERSED);
      }

      // The target is converted to the group's local space. For example, a seat at (500, 300), the
      // group at (400, 200) and size 100×60 give (500−400−50, 300−200−30) = (50, 70).
      float x = playerSeat.getX() - this.getX() - getWidth() / 2;
      float y = playerSeat.getY() - this.getY() - getHeight() / 2;

      // rotateBy adds to the current rotation, so the angle builds up over repeated fly calls.
      flyer.rotateBy(MathUtils.random(-30, 180));
      flyer.addAction(Actions.alpha(0));
      flyer.setPosition(MathUtils.random(-30, 30), MathUtils.random(-30, 30));

      // The start time is staggered by 0.05 s per index, so the last flyer (i = 11) waits 0.55 s.
      float delay = i * 0.05f;
      flyer.addAction(Actions.sequence(Actions.delay(delay), Actions.alpha(1, 0.3f), Actions.moveTo(x, y, 1.5f + MathUtils.random(0.03f, 0.11f), Interpolation.circleIn), new FlyerHide(this, flyer)));
    }
  }
}
