/*
 * Button that leaves the current session: it drops the server connection first, then resets the
 * game screen's panels and switches to the home screen.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

final class ConfirmLeaveAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;
    final GameScreen screen;

    ConfirmLeaveAction(final HomeScreen homeScreenRef, final String buttonText, final GameScreen gameScreenRef)
    {
        super(buttonText);
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void activate()
    {
        auto.atm.net.Connection.getInstance().disconnect();
        screen.resetPanels();
        screen.changeScreen(auto.atm.scene.ScreenId.HOME);
    }
}
