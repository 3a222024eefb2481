package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.component.Actions;

/** Slide keyboard dialog off-screen and remove it. */
final class SlideOutTask implements Runnable {
    /** The keyboard dialog to slide out */
    final KeyboardDialog owner;

    SlideOutTask(KeyboardDialog owner) {
        this.owner = owner;
    }

    /**
     * The slide runs as an action while finishSlide and the saved height take effect at once; the
     * removal follows after the 0.1 s move.
     */
    public final void run() {
        owner.addAction(Actions.sequence(
                Actions.moveTo(owner.getX(), -400.0f, 0.1f),
                new RemoveAfterSlideAction(this)));
        KeyboardDialog.finishSlide(owner);
        GameConfig.lastSlideHeight = owner.slideHeight;
    }
}
