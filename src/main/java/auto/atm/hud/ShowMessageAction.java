/*
 * Labeled button that opens the home context's payment popup on activation unless
 * GameState.maxCount equals 10.
 */
package auto.atm.hud;

final class ShowMessageAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;

    ShowMessageAction(final HomeScreen homeScreenRef, final String buttonText)
    {
        super(buttonText);
        owner = homeScreenRef;
    }

    @Override
    public final void activate()
    {
        if (auto.atm.core.GameState.getInstance().maxCount != 10) owner.context.paymentPopup.open();
    }
}
