/*
 * Clicking the username field resets the on-screen keyboard, binds it to that field with its hint
 * text, and gives it an action that does nothing.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * The RecoverClickListener class.
 */
final class RecoverClickListener extends ClickListener {
    final PasswordRecoveryPanel panel;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     */
    RecoverClickListener(final PasswordRecoveryPanel panelRef) {
        this.panel = panelRef;
    }

	@Override
    public final void clicked(InputEvent event, float x, float y) {
		// The base click handling runs before the keyboard is rebound.
		super.clicked(event, x, y);
	    panel.game.ui.keyboard.reset();
        panel.game.ui.keyboard.bindField(panel.usernameField, false, "T\u00ean \u0111\u0103ng nh\u1eadp");
        panel.game.ui.keyboard.setAction("", false, panel, new NoOpInputCallback(this));
    }
}
