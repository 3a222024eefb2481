/*
 * Vibrate toggle for SettingsPopup2: after each click it copies its checked state into
 * GameState.locked and saves that under the "rung" preference key, flushing right away;
 * SettingsPopup2.init reads locked back as the starting state.
 */
package auto.atm.popup;

import auto.atm.combo.UserPrefs;
import auto.atm.core.GameState;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class VibrateToggle extends ToggleButton {

   final SettingsPopup2 owner3;

   VibrateToggle(SettingsPopup2 settings, TextureRegion onRegion, TextureRegion offRegion) {
      super(settings, onRegion, offRegion);
      this.owner3 = settings;
   }

   @Override
   public void onStateChanged() {
      if(this.owner3.vibrateToggle.checked) {
         GameState.getInstance().locked = true;
      } else {
         GameState.getInstance().locked = false;
      }

      UserPrefs userPrefs = this.owner3.game.preferences;
      boolean locked = GameState.getInstance().locked;
      userPrefs.prefs.putBoolean("rung", locked);
      userPrefs.prefs.flush();
   }
}
