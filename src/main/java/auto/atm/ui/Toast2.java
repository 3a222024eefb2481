/*
 * A toast that ignores touches and shows a wrapped, white, centered message over a widened
 * background image. It starts hidden, 3 units above the screen top. show posts a ShowToastTask,
 * which sets the text and slides the toast down until its top meets the screen top. After the
 * wait, HideToastStep and ClearToastTask clear the text and slide the toast back to its starting
 * y.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * A toast that slides in from the top of the screen.
 */
public final class Toast2 extends Group {
  Label label;

  /**
   * Instance constructor.
   */
  public Toast2() {
    
    this.setTouchable(Touchable.disabled);
    Image toast = new Image(Assets.getInstance().atlas.findRegion("bgtoast"));
    toast.setWidth(toast.getWidth() + 50);
    label = new Label("abc", new Label.LabelStyle(Assets.getInstance().fontH, Color.WHITE));
    label.setPosition(0, 0);
    label.setSize(toast.getWidth(), toast.getHeight());
    label.setAlignment(Align.center);
    label.setWrap(true);
    setSize(toast.getWidth(), toast.getHeight());
    // The starting y is the same off-screen y that ClearToastTask returns the toast to, so every
    // show begins from the same place.
    setPosition(GameConfig.width / 2 - getWidth() / 2, GameConfig.height + 3);

    addActor(toast);
    addActor(label);

    setVisible(false);
  }

  /**
   * dur is passed to ShowToastTask, which waits dur minus 2 after the slide-in before hiding the
   * toast.
   */
  public void show(final String text, int dur) {
    Gdx.app.postRunnable(new ShowToastTask(this, text, dur));
  }
 
}
