/*
 * Click handler for the full-screen background of the ranking popup: after the base click handling
 * runs, it hides the popup through RankingPopup.close.
 */
package auto.atm.hud;

final class CloseRankingListener extends auto.atm.component.ClickListener
{
    final RankingPopup popup;
    final HomeScreen owner;

    CloseRankingListener(final RankingPopup rankingPopup, final HomeScreen homeScreenRef)
    {
        popup = rankingPopup;
        owner = homeScreenRef;
    }

    @Override
    public final void clicked(final auto.atm.component.InputEvent event, final float x, final float y)
    {
        super.clicked(event, x, y);
        popup.close();
    }
}
