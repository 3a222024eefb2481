/*
 * Settings toggle that copies its checked state into GameState.autoReady after each click and
 * stores nothing in preferences; SettingsPopup2.show reloads the toggle from that field.
 */
package auto.atm.popup;

import auto.atm.core.GameState;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AutoReadyToggle extends ToggleButton {

   final SettingsPopup2 owner5;

   AutoReadyToggle(SettingsPopup2 settings, TextureRegion onRegion, TextureRegion offRegion) {
      super(settings, onRegion, offRegion);
      this.owner5 = settings;
   }

   @Override
   public void onStateChanged() {
      if(this.owner5.autoReadyToggle.checked) {
         GameState.getInstance().autoReady = true;
      } else {
         GameState.getInstance().autoReady = false;
      }

   }
}
