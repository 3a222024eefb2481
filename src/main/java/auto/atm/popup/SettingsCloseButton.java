/*
 * Close button for SettingsPopup2; it asks the dialog's owning BasePopup to schedule the hide.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class SettingsCloseButton extends LabeledButton {

   final SettingsPopup2 owner;

   SettingsCloseButton(SettingsPopup2 owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public void activate() {
      this.owner.owner.scheduleHide();
   }
}
