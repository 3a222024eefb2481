/*
 * Builds a full-screen dice overlay: a popup background stretched to GameConfig size and an
 * animated dice image placed at the Wheel's originX and originY. The group starts hidden,
 * touch-disabled and not playing. DiceHide, DiceFlag and DiceSettle each change it from inside an
 * action. resetDice stops playback and shows the first frame again.
 */
package auto.atm.effect;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.bet.Wheel;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.image.AnimatedImage;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class DiceEffect extends Group {

  public Wheel diceState;

  public float startX;
  public float startY;
  public float hiddenY;
  public AnimatedImage diceImage;

  public DiceEffect(Wheel diceState) {
    this.diceState = diceState;

    Image bg = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
    bg.setSize(GameConfig.width, GameConfig.height);
    addActor(bg);

    this.diceImage = new AnimatedImage(Assets.getInstance().atlas.findRegions("xocdia"), 0.05f);
    this.diceImage.playing = false;
    this.diceImage.setOrigin(1);
    addActor(this.diceImage);

    setSize(GameConfig.width, GameConfig.height);

    // The start position is copied once here, so later changes to the Wheel's origin do not move
    // the dice.
    this.startX = diceState.originX;
    this.startY = diceState.originY;
    this.diceImage.setPosition(this.startX, this.startY);

    this.hiddenY = -100;

    setVisible(false);
    setTouchable(Touchable.disabled);
  }

  public void resetDice() {
    diceImage.playing = false;
    // Đổi Drawable trở về frame 0.
    diceImage.setDrawable(new TextureRegionDrawable(diceImage.animation.getKeyFrames()[0]));
  }
}
