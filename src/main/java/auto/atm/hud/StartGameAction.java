/*
 * Labeled button that plays tap feedback and vibration, then either shows the exchange popup
 * locally or sends an empty packet of type -58 to the server.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

final class StartGameAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;
    private final GameScreen screen;

    StartGameAction(final HomeScreen homeScreenRef, final String buttonText, final GameScreen gameScreenRef)
    {
        super(buttonText);
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void activate()
    {
        auto.atm.core.GameState.getInstance().onKeyTap();
        auto.atm.core.GameState.getInstance().vibrate();
        // When both lists are non-empty, the exchange popup opens locally. Otherwise a request is
        // sent to the server.
        if(auto.atm.core.GameState.getInstance().pendingList.size() > 0  &&
            auto.atm.core.GameState.getInstance().activeList.size() > 0) {
                screen.exchangePopup.show();
                screen.loadingPopup.hide();
        }
        else {
            try {
                // The packet carries only its type byte, and any exception from building or
                // sending it is caught and ignored, so the press then ends with no feedback.
                final auto.atm.net.Packet packet = new auto.atm.net.Packet((byte)-58);
                auto.atm.net.Connection.getInstance().send(packet);
            }
            catch (Exception e) {}
        }
    }
}
