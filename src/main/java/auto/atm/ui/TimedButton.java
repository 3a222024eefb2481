package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.cards.table.GameTable2;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.model.PieProgressBar;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Instances of this class are actors of a timer.
 */

public abstract class TimedButton extends Group {
  private GameTable2 board;
  /**
   * Button icon.
   */
  private Image icon;

  /**
   * Countdown progress bar.
   */
  private PieProgressBar  progressBar;

  /**
   * The elapsed time in seconds.
   */
  private float           elapsed = 0f;

  /**
   * Whether the countdown is running.
   */
  public boolean          running;

  /**
   * The countdown duration in seconds.
   */
  private int             duration;

  /**
   * Instance constructor.
   */
  public TimedButton(GameTable2 board) {
    progressBar = new PieProgressBar(Assets.getInstance().atlas.findRegion("timebaoxam"),
        new com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch());
    // Button size follows the progress ring texture so the icon can be centred on it.
    setSize(progressBar.getWidth(), progressBar.getHeight());

    icon = new Image(Assets.getInstance().atlas.findRegion("btn_baosam"));
    icon.setPosition(getWidth() / 2F - icon.getWidth() / 2F,
        getHeight() / 2F - icon.getHeight() / 2F);
    icon.setTouchable(Touchable.disabled);

    progressBar.setTouchable(Touchable.disabled);
    // Origin at the centre so scaling or rotation keeps the button in place.
    setOrigin(getWidth() / 2F, getHeight() / 2F);

    addActor(icon);
    // Ring is added after the icon so it draws on top.
    addActor(progressBar);
    this.board = board;
    // add click listener.
    addListener(new TimedButtonClickListener(this));
  }

  /**
   * Called when the button is clicked.
   */
  public abstract void onComplete();

  /**
   * Starts the timed button.
   * 
   * @param duration The countdown duration in seconds.
   */
  public void start(int duration) {
    // storage data
    this.duration = duration;
    // Restarting clears any time left from a previous countdown.
    this.elapsed = 0f;
    // set state
    running = true;
    // set ui
    progressBar.setVisible(true);
    // Brings the button above siblings so the ring is not hidden.
    toFront();
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    if (running) {
      // increase time elapsed.
      elapsed += delta;

      if (elapsed < duration) {
        // Progress is a percentage, e.g. 3 s elapsed of 10 gives 30; zero duration never reaches
        // here since 0 < 0 is false.
        float progress = duration == 0 ? 1F : 100F * elapsed / duration;
        progressBar.setProgress(progress);
      } else {
        // On timeout the board's report and skip buttons and bid panel are hidden, then the
        // countdown stops.
        board.reportButton.setVisible(false);
        board.skipButton.setVisible(false);
        board.hideBidPanel();
        reset();
      }
    } else {
      // Keeps elapsed at zero while idle.
      elapsed = 0;
    }

  }

  /**
   * Stops the countdown and hides the progress bar.
   */
  public void reset() {
    // Ring is cleared before hiding so the next start does not flash old progress.
    progressBar.setProgress(0);
    running = false;
    progressBar.setVisible(false);
  }
}
