/*
 * Button on the agent panel that passes the state holder's subtitle string to the platform's
 * sendMessage when tapped; a null or empty subtitle makes the tap do nothing.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class ContactButton extends LabeledButton {
    final AgentInfoPanel panel;
    final PaymentPopup screen;

    ContactButton(AgentInfoPanel panel, String name, PaymentPopup screen) {
        super(name);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        if (GameState.getInstance().stateHolder.subtitle != null && GameState.getInstance().stateHolder.subtitle.length() > 0)
            this.panel.screen.game.platform.sendMessage(GameState.getInstance().stateHolder.subtitle);
    }
}
