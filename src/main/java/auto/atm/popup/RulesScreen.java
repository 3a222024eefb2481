/*
 * A popup whose content, built in initContent, is a SettingsPopup2 and nothing more.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup hosting {@link SettingsPopup2}.
 */
public final class RulesScreen extends BasePopup {

   public RulesScreen(Window.WindowStyle ss, GameConfig game) {
      super(ss, game);
   }

   @Override
   public void initContent() {
      content = new SettingsPopup2(game, this);
   }
}
