/*
 * A centered banner at y 200 that ignores touches and shows a wrapped, white, centered message
 * over a widened textbox image. show posts a ShowBannerTask to the render thread, which sets the
 * text, fades the banner in, holds it, fades it out and hides it. The banner starts hidden, so the
 * label's initial text is replaced before it can be seen.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.scene.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * A banner that briefly shows a message.
 */
public final class MessageBanner extends Group {
  GameScreen host;
  Label messageLabel;

  public MessageBanner(GameScreen host) {
    this.host = host;
    this.setTouchable(Touchable.disabled);
    Image banner = new Image(Assets.getInstance().atlas.findRegion("textbox"));
    // The image is widened by 50, and the label takes that full size, so wrapping and centering
    // use the widened area.
    banner.setWidth(banner.getWidth() + 50);
    messageLabel =
        new Label("Lê Minh Hòa",
            new Label.LabelStyle(Assets.getInstance().fontH, Color.WHITE));
    messageLabel.setPosition(0, 0);
    messageLabel.setSize(banner.getWidth(), banner.getHeight());
    messageLabel.setAlignment(Align.center);
    messageLabel.setWrap(true);
    setSize(banner.getWidth(), banner.getHeight());
    setPosition(GameConfig.width / 2 - getWidth() / 2, 200);

    addActor(banner);
    addActor(messageLabel);

    setVisible(false);
  }
  


  /**
   * Show a message on the banner.
   * 
   * @param text The message to show.
   */
  public void show(final String text) {
    // Posting defers both the text change and the animation to the render thread.
    Gdx.app.postRunnable(new ShowBannerTask(this, text));
  }

}
