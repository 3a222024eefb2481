/*
 * Keeps TopupPanel's selectedOffer in step with the select box. On each change it reads the
 * selected index and takes that entry from the list that matches the current tabState.
 */
package auto.atm.popup;

import auto.atm.component.Actor;
import auto.atm.component.ChangeListener;
import auto.atm.core.GameState;

/**
 * The OfferSelectListener class.
 */
final class OfferSelectListener extends ChangeListener {
    final TopupPanel panel;
    final ExchangePanel screen;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param screenRef
     */
    OfferSelectListener(final TopupPanel panelRef, final ExchangePanel screenRef) {
        this.panel = panelRef;
        this.screen = screenRef;
    }
    
    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // The index matches list order because populateOffers adds items in the same order as the
        // offers.
        panel.selectedIndex = panel.offerSelect.getSelectedIndex();
        // A negative index is clamped to 0, so the first entry is used.
        if (panel.selectedIndex < 0) {
            panel.selectedIndex = 0;
        }
        
        // Tab state 5 and any other value match no case, so selectedOffer keeps its previous
        // value.
        switch (panel.tabState) {
        case 0:
            if (!GameState.getInstance().doneList.isEmpty()) {
                panel.selectedOffer = GameState.getInstance().doneList.get(panel.selectedIndex);
            }
            break;
        case 1:
            if (!GameState.getInstance().skipList.isEmpty()) {
                panel.selectedOffer = GameState.getInstance().skipList.get(panel.selectedIndex);
            }
            break;
        case 2:
            // If the list is empty, selectedOffer keeps its last value.
            if (!GameState.getInstance().waitingList.isEmpty()) {
                panel.selectedOffer = GameState.getInstance().waitingList.get(panel.selectedIndex);
            }
            break;
        }
    }
}
