/*
 * Sound toggle for SettingsPopup2: after each click it copies the checked state to
 * GameState.enabled and saves that value under the "amthanh" preference key, calling flush right
 * after the put.
 */
package auto.atm.popup;

import auto.atm.combo.UserPrefs;
import auto.atm.core.GameState;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class SoundToggle extends ToggleButton {

   final SettingsPopup2 owner2;


   SoundToggle(SettingsPopup2 settings, TextureRegion onRegion, TextureRegion offRegion) {
      super(settings, onRegion, offRegion);
      this.owner2 = settings;
   }

   @Override
   public void onStateChanged() {
      if(this.owner2.soundToggle.checked) {
         GameState.getInstance().enabled = true;
      } else {
         GameState.getInstance().enabled = false;
      }

      UserPrefs userPrefs = this.owner2.game.preferences;
      boolean enabled = GameState.getInstance().enabled;
      userPrefs.prefs.putBoolean("amthanh", enabled);
      userPrefs.prefs.flush();
   }
}
