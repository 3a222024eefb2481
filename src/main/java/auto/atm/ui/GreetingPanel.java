package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.taixiu.ui.ResultDial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Waiting panel showing a countdown timer with a label message.
 */
public final class GreetingPanel extends Group {

    private Image background;
    private ResultDial ring;
    Label label;
    private int duration = 20;
    public float elapsed = 0f;
    private boolean running = false;

    /**
     * Creates the panel with the clock background and a yellow text label.
     */
    public GreetingPanel() {
        background = new Image(Assets.getInstance().atlas.findRegion("dongho"));
        this.addActor(background);
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(1);

        // Yellow message line near the top edge; it ignores touches so it never blocks the panel.
        label = new Label("Xin Chờ", Assets.getInstance().labelStyleY);
        label.setColor(Color.YELLOW);
        label.setWidth(this.getWidth());
        label.setTouchable(Touchable.disabled);
        label.setAlignment(1);
        this.addActor(label);
        label.setPosition(0, this.getHeight() - 30);

        ring = new ResultDial(this.getWidth(), this.getHeight(), Assets.getInstance().labelStyleY);
        ring.setPosition(0, -10);
        this.addActor(ring);
    }

    /** Post a new label message to the UI thread. */
    public void setMessage(final String message) {
        // Posted to run on the render thread, so this can be called from other threads; the text
        // shows on a later frame.
        Gdx.app.postRunnable(new SetTextTask(this, message));
    }

    /**
     * Start or stop the countdown timer.
     * @param durationSeconds Countdown duration in seconds, 0 to stop
     */
    public void start(int durationSeconds) {
        if (durationSeconds > 0) {
            // The ring gets the duration here and again below with the same value; with 0 or less
            // only the second call reaches it.
            ring.start(durationSeconds);
            running = true;
        } else {
            running = false;
        }
        this.setVisible(running);
        elapsed = 0f;
        duration = durationSeconds;
        ring.start(duration);
    }

    public void act(float delta) {
        super.act(delta);
        if (running) {
            elapsed += delta;
            if (!(elapsed > duration)) {
                return;
            }
        }
        // Runs when the time is up, and on every idle frame, which keeps the panel hidden.
        start(0);
    }
}
