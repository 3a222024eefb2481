/*
 * Wraps an Image actor that can cycle through a sequence of texture regions. Only the two array
 * constructors build an animation and centre the origin; the others show one still region and
 * leave animation null. While playing is true, act advances stateTime and shows the matching
 * frame; when it is false, act resets the clock so the next play starts at the first frame.
 */
package auto.atm.image;

import auto.atm.asset.Assets;
import auto.atm.component.Image;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AnimatedImage extends Image {
   public boolean playing;
   public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> animation;
   float stateTime;
   TextureRegion frame;

   public AnimatedImage() {
   }

   public AnimatedImage(NinePatch textureRegion) {
      super(textureRegion);
   }

   public AnimatedImage(com.badlogic.gdx.utils.Array<AtlasRegion> frames, float frameDuration) {
      // frames must be non-empty, since get(0) fails on an empty array; the first frame sets the
      // initial size that the centred origin uses.
      super(frames.get(0));
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      this.playing = false;
      this.animation = new com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(frameDuration, frames);
      this.stateTime = 0.0F;
   }

   public AnimatedImage(String regionName) {
      super(Assets.getInstance().atlas.findRegion(regionName));
   }

   public AnimatedImage(TextureRegion region) {
      super(region);
   }

   public AnimatedImage(TextureRegion[] regions) {
      super(regions[0]);
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      this.playing = false;
      this.animation = new com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(0.1f, regions);
      this.stateTime = 0.0F;
   }

   /**
    * Needs a non-null animation, which only the array constructors create unless the public field
    * is set from outside.
    */
   public final void setPlayMode(PlayMode playMode) {
      this.animation.setPlayMode(playMode);
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      if (this.playing) {
         this.stateTime += delta;
         // getKeyFrame with looping plays NORMAL as LOOP and REVERSED as LOOP_REVERSED.
         this.frame = this.animation.getKeyFrame(this.stateTime, true);
         // While playing, a new drawable is made every frame; after playing stops, the last frame
         // shown stays as the drawable.
         this.setDrawable(new TextureRegionDrawable(this.frame));
      } else if (this.stateTime != 0.0F) {
         this.stateTime = 0.0F;
      }
   }
}
