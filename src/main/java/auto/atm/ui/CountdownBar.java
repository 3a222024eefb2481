/*
 * Drives a pie-shaped countdown. start(n) resets the counters and shows the group only when n is
 * positive. Each act call adds frame time to elapsed and feeds the bar the elapsed percent of the
 * duration. Once the timer is stopped or elapsed passes the duration, act calls start(0), which
 * hides the group.
 */
package auto.atm.ui;

import auto.atm.component.Group;
import auto.atm.model.PieProgressBar;

import com.badlogic.gdx.graphics.Color;

/**
 * Visual countdown indicator using a PieProgressBar.
 * Turns red when remaining time drops below 25%.
 */
public final class CountdownBar extends Group {

    PieProgressBar bar;
    private int duration = 20;
    public float elapsed = 0f;
    private boolean running = false;

    float percent;

    /**
     * Creates the countdown bar.
     */
    public CountdownBar(com.badlogic.gdx.graphics.g2d.TextureRegion atlas) {
        bar = new PieProgressBar(atlas, new com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch());
        bar.setColor(Color.ORANGE);
        this.setSize(bar.getWidth(), bar.getHeight());
        this.setOrigin(1);
        this.addActor(bar);
    }

    public void start(int durationSeconds) {
        if (durationSeconds > 0) {
            running = true;
        } else {
            running = false;
        }
        this.setVisible(running);
        elapsed = 0f;
        percent = 0f;
        duration = durationSeconds;
    }

    public void act(float delta) {
        super.act(delta);
        if (running) {
            elapsed += delta;
            if (!(elapsed > duration)) {
                // Running is only set for a positive duration, so the divisor is never zero; 16 s
                // of a 20 s duration gives 80 percent, which turns the bar red below.
                percent = elapsed * 100.0f / duration;
                bar.setProgress(percent);
                if (percent > 75f) {
                    bar.setColor(Color.RED);
                    return;
                }
                bar.setColor(Color.GREEN);
                return;
            }
        }
        start(0);
    }
}
