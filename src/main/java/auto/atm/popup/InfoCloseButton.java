/*
 * Close button for InfoPopup; it hides the dialog through the BasePopup that owns it, not through
 * the dialog itself.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class InfoCloseButton extends LabeledButton {

   final InfoPopup owner;

   InfoCloseButton(InfoPopup owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public void activate() {
      this.owner.owner.scheduleHide();
   }
}
