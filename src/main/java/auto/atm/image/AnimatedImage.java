package auto.atm.image;

import auto.atm.asset.Assets;
import auto.atm.component.Image;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.b.t;

/**
 * Image that can step through a sequence of atlas regions while playing is true; the single-region
 * constructors leave animation null, so playing must stay false for them.
 */
public final class AnimatedImage extends Image {
   public boolean playing;
   public com.badlogic.gdx.graphics.g2d.a_2 animation;
   float stateTime;
   ai frame;

   public AnimatedImage() {
   }

   public AnimatedImage(j textureRegion) {
      super(textureRegion);
   }

   /**
    * Starts on the first frame and centres the origin so rotation and scaling pivot on the middle;
    * an empty frames list fails on the first lookup.
    */
   public AnimatedImage(com.badlogic.gdx.utils.a_2<ad> frames, float frameDuration) {
      super(frames.a(0));
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      this.playing = false;
      this.animation = new com.badlogic.gdx.graphics.g2d.a_2(frameDuration, frames);
      this.stateTime = 0.0F;
   }

   public AnimatedImage(String regionName) {
      super(Assets.getInstance().atlas.a(regionName));
   }

   public AnimatedImage(ai region) {
      super(region);
   }

   /**
    * Same as the list constructor; regions must hold at least one entry because regions[0] is read
    * before the animation is built.
    */
   public AnimatedImage(ai[] regions) {
      super(regions[0]);
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      this.playing = false;
      this.animation = new com.badlogic.gdx.graphics.g2d.a_2(regions);
      this.stateTime = 0.0F;
   }

   /**
    * Writes straight into the animation, so it throws if this image was built without frames.
    */
   public final void setPlayMode(int playMode) {
      this.animation.e = playMode;
   }

   @Override
   public final void act(float delta) {
      // stateTime only advances while playing, and is reset to zero once playing stops, so
      // resuming always restarts from the first frame.
      super.act(delta);
      if (this.playing) {
         this.stateTime += delta;
         com.badlogic.gdx.graphics.g2d.a_2 anim = this.animation;
         float time = this.stateTime;
         int savedPlayMode = anim.e;
         // play the non-looping modes as their looping variants while picking the frame
         if (anim.e == c.a || anim.e == c.b) {
            if (anim.e == c.a) {
               anim.e = c.c;
            } else {
               anim.e = c.d;
            }
         }

         // A single-frame animation always shows frame 0 and skips the mode switch, which also
         // avoids the modulo by zero that length * 2 - 2 would give in the ping-pong branch.
         int frameIndex;
         if (anim.a.length == 1) {
            frameIndex = 0;
         } else {
            frameIndex = (int)(time / anim.b);
            switch(com.badlogic.gdx.graphics.g2d.b.a[anim.e - 1]) {
               case 1:
                  frameIndex = Math.min(anim.a.length - 1, frameIndex);
                  break;
               case 2:
                  frameIndex %= anim.a.length;
                  break;
               case 3:
                  // Ping-pong over n frames cycles through 2n - 2 steps; with 4 frames, steps 0..5
                  // map to 0,1,2,3,2,1.
                  frameIndex %= anim.a.length * 2 - 2;
                  if (frameIndex >= anim.a.length) {
                     frameIndex = anim.a.length - 2 - (frameIndex - anim.a.length);
                  }
                  break;
               case 4:
                  // While the time still falls in the same frame slot as the previous call, the
                  // previously chosen frame is kept; a new index is picked only when the slot
                  // changes.
                  if ((int)(anim.d / anim.b) == frameIndex) {
                     frameIndex = anim.c_3;
                  } else {
                     frameIndex = com.badlogic.gdx.math.ad.a(anim.a.length - 1);
                  }
                  break;
               case 5:
                  frameIndex = Math.max(anim.a.length - frameIndex - 1, 0);
                  break;
               case 6:
                  frameIndex = frameIndex % anim.a.length;
                  frameIndex = anim.a.length - frameIndex - 1;
                  break;
               default:
            }

            // Remembers the chosen index and time so the next call can tell whether it is still in
            // the same slot.
            anim.c_3 = frameIndex;
            anim.d = time;
         }

         ai region = anim.a[frameIndex];
         // Puts the caller's play mode back so the temporary swap above is never visible outside
         // this method.
         anim.e = savedPlayMode;
         this.frame = region;
         // A new drawable is created on every playing frame, even when the region is unchanged.
         this.setDrawable(new t(this.frame));
      } else if (this.stateTime != 0.0F) {
         this.stateTime = 0.0F;
      }
   }
}
