/*
 * Click handler that, after the base click handling, opens the game screen's profile popup with
 * the statistics GameState holds at that moment.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

final class ShowBalanceListener extends auto.atm.component.ClickListener
{
    final HomeScreen owner;
    final GameScreen screen;

    ShowBalanceListener(final HomeScreen homeScreenRef, final GameScreen gameScreenRef)
    {
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void clicked(final auto.atm.component.InputEvent event, final float x, final float y)
    {
        super.clicked(event, x, y);
        screen.profilePopup.show(auto.atm.core.GameState.getInstance().statistics);
    }
}
