/*
 * Task posted by MenuScreen.onFlag that shows row index of cardRegionGrid as the seat's status
 * image at 70% of the region's size, with its origin centred. It then queues HideEffectTask to run
 * after two seconds.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class ShowEffectTask implements Runnable {
    final MenuScreen screen;
    final int index;

    ShowEffectTask(MenuScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public final void run() {
        // Clearing pending actions stops an earlier hide from cutting this display short. index
        // must be a valid row, which onFlag limits to 0..8.
        screen.statusImage.clearActions();
        screen.statusImage.setVisible(true);
        TextureRegionDrawable localt = new TextureRegionDrawable(Assets.getInstance().cardRegionGrid[index][0]);
        screen.statusImage.setDrawable(localt);
        screen.statusImage.setSize(localt.getRegion().getRegionWidth() * 0.7F, localt.getRegion().getRegionHeight() * 0.7F);
        screen.statusImage.setOrigin(screen.statusImage.getWidth() / 2.0F, screen.statusImage.getHeight() / 2.0F);
        screen.statusImage.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new HideEffectTask(this))));
    }
}
