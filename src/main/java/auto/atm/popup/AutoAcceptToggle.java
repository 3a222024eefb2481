/*
 * Settings toggle that copies its checked state into GameState.visible after each click; unlike
 * the sound and vibrate toggles, it writes nothing to preferences.
 */
package auto.atm.popup;

import auto.atm.core.GameState;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AutoAcceptToggle extends ToggleButton {

   final SettingsPopup2 owner4;

   AutoAcceptToggle(SettingsPopup2 settings, TextureRegion onRegion, TextureRegion offRegion) {
      super(settings, onRegion, offRegion);
      this.owner4 = settings;
   }

   @Override
   public void onStateChanged() {
      if(this.owner4.autoAcceptToggle.checked) {
         GameState.getInstance().visible = true;
      } else {
         GameState.getInstance().visible = false;
      }

   }
}
