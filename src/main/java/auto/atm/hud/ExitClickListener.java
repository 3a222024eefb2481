/*
 * Click handler that, after the base click handling, opens the payment popup of the home screen's
 * context unless GameState.maxCount equals 10.
 */
package auto.atm.hud;

final class ExitClickListener extends auto.atm.component.ClickListener
{
    final HomeScreen owner;

    ExitClickListener(final HomeScreen homeScreenRef)
    {
        owner = homeScreenRef;
    }

    @Override
    public final void clicked(final auto.atm.component.InputEvent event, final float x, final float y)
    {
        super.clicked(event, x, y);
        if (auto.atm.core.GameState.getInstance().maxCount != 10) owner.context.paymentPopup.open();
    }
}
