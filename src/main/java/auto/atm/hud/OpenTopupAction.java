/*
 * Labeled button that keeps the home and game screens it is built with; activating it shows the
 * game screen's events popup.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

final class OpenTopupAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;
    final GameScreen screen;

    OpenTopupAction(final HomeScreen homeScreenRef, final String buttonText, final GameScreen gameScreenRef)
    {
        super(buttonText);
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void activate()
    {
        // Always opens the events popup, with no condition.
        screen.eventsPopup.show();
    }
}
