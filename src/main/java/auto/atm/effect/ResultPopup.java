/*
 * Builds a full-screen, touch-disabled result overlay with a popup background, an animated card
 * and one image that switches between a win drawable and a lose drawable. show(true, win) picks,
 * sizes and centres the drawable, then starts the card and shows the group. Two seconds later
 * ResultPopupHide stops the card and hides the group, while ResultImageHide hides the image.
 * show(false, …) only hides the group.
 */
package auto.atm.effect;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.image.AnimatedImage;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class ResultPopup extends Group {

  AnimatedImage resultCard;
  TextureRegionDrawable winDrawable;
  TextureRegionDrawable loseDrawable;
  Image resultImage;

  public ResultPopup() {
    setSize(GameConfig.width, GameConfig.height);
    addActor(new Image(Assets.getInstance().atlas.findRegion("nenpopup")));

    resultCard = new AnimatedImage(Assets.getInstance().atlas.findRegions("t"), 0.1f);
    addActor(resultCard);
    resultCard.playing = false;
    resultCard.setVisible(false);

    winDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("u"));
    loseDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thangtrang"));

    resultImage = new Image(loseDrawable);
    addActor(resultImage);
    // This first centring uses the lose drawable's natural size. show centres the image again
    // after it resizes it.
    resultImage.setPosition(getWidth() / 2 - resultImage.getWidth() / 2, getHeight() / 2 - resultImage.getHeight() / 2);
    resultImage.setVisible(false);

    setTouchable(Touchable.disabled);
    // The popup ends construction hidden.
    show(false, false);
  }

  public void show(boolean show, boolean win) {
    if (show) {
      if (win) {
        resultImage.setDrawable(winDrawable);
        resultImage.setSize(210, 70);
      } else {
        resultImage.setDrawable(loseDrawable);
        resultImage.setSize(460, 72);
      }

      // Centres the image at its new size. For example, a win image 210 wide in a group 800 wide
      // gets x = 400 − 105 = 295.
      resultImage.setPosition(getWidth() / 2 - resultImage.getWidth() / 2, getHeight() / 2 - resultImage.getHeight() / 2);

      // This clears actions on the group itself. The children's pending hide actions are cleared
      // separately below.
      clearActions();

      resultCard.clear();
      resultCard.setVisible(true);
      resultCard.playing = true;
      resultCard.addAction(Actions.delay(2f, new ResultPopupHide(this)));


      // Clearing the earlier hide action makes a repeated show restart the two-second timer
      // instead of hiding the image early.
      resultImage.clearActions();
      resultImage.setVisible(true);
      resultImage.addAction(Actions.sequence(Actions.delay(2f), new ResultImageHide(this)));

      setVisible(true);
    } else {
      setVisible(false);
    }
  }
}
