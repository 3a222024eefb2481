/*
 * Closes the given InfoPopup whenever the widget carrying this listener is clicked.
 */
package auto.atm.hud;

final class CloseInfoListener extends auto.atm.component.ClickListener
{
    final InfoPopup popup;

    CloseInfoListener(final InfoPopup infoPopup)
    {
        popup = infoPopup;
    }

    @Override
    public final void clicked(final auto.atm.component.InputEvent event, final float x, final float y)
    {
        // Default scene2d handling runs before closing.
        super.clicked(event, x, y);
        popup.close();
    }
}
