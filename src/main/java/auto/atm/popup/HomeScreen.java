/*
 * Shows the account-info popup after resetting it: it clears the phone field, shows the name
 * field, and picks an avatar from the stored index, else loads it from the stored URL, else falls
 * back to index 0.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.core.GameState;
import auto.atm.core.ImageLoader;

/**
 * Popup hosting {@link AccountInfoPopup2}. Resets its fields and refreshes
 * the avatar (by index or by URL) before calling the base implementation.
 */
public final class HomeScreen extends BasePopup {

   public HomeScreen(Window.WindowStyle ss, GameConfig game) {
      super(ss, game);
   }

   @Override
   public void initContent() {
      content = new AccountInfoPopup2(game, this);
   }

   @Override
   public void scheduleShow() {
      AccountInfoPopup2 ai = (AccountInfoPopup2)content;
      ai.phoneField.setText("");
      ai.nameField.setVisible(true);
      // An avatarIndex of -1 means no index is stored.
      if (GameState.getInstance().statistics.avatarIndex != -1) {
         ai.setAvatar(GameState.getInstance().statistics.avatarIndex);
      } else if (!GameState.getInstance().statistics.avatarUrl.equals("")) {
         (new ImageLoader()).loadAvatar(null, GameState.getInstance().statistics.avatarUrl, ai.avatarImage, GameState.getInstance().statistics.name);
      } else {
         ai.setAvatar(0);
      }
      // The base show runs last, after the content has been reset.
      super.scheduleShow();
   }
}
