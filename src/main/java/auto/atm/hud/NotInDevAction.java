/*
 * Labeled button that opens the home context's payment popup when activated, except when
 * GameState.maxCount is 10, where it does nothing.
 */
package auto.atm.hud;

final class NotInDevAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;

    NotInDevAction(final HomeScreen homeScreenRef, final String buttonText)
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
