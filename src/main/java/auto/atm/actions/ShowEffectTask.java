package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import com.badlogic.gdx.scenes.scene2d.b.t;

/**
 * Shows the status image with the grid region for the given index, scaled to 0.7 of the region
 * size, then hides it after 2 seconds.
 */
final class ShowEffectTask implements Runnable {
    final MenuScreen screen;
    final int index;

    ShowEffectTask(MenuScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public final void run() {
        // Clearing actions first cancels a pending hide from an earlier run, so a new effect gets
        // its full 2 seconds.
        screen.statusImage.clearActions();
        screen.statusImage.setVisible(true);
        t localt = new t(Assets.getInstance().cardRegionGrid[index][0]);
        screen.statusImage.setDrawable(localt);
        screen.statusImage.setSize(localt.h.q * 0.7F, localt.h.r * 0.7F);
        screen.statusImage.setOrigin(screen.statusImage.getWidth() / 2.0F, screen.statusImage.getHeight() / 2.0F);
        screen.statusImage.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new HideEffectTask(this))));
    }
}
