/*
 * On each touch-up it flips its ToggleButton through setChecked and only then calls
 * onStateChanged, so the subclass reads the already-updated checked value.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class ToggleClickListener extends ClickListener {

   final ToggleButton toggle;

   ToggleClickListener(ToggleButton toggle) {
      this.toggle = toggle;
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      super.touchUp(event, x, y, pointer, button);
      this.toggle.setChecked(!this.toggle.checked);
      this.toggle.onStateChanged();
   }
}
