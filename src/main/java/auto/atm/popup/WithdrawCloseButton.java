/*
 * Close button for WithdrawPopup; it hides the dialog by scheduling the hide on the owning
 * BasePopup and sends nothing.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class WithdrawCloseButton extends LabeledButton {

   final WithdrawPopup owner;

   WithdrawCloseButton(WithdrawPopup owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public void activate() {
      this.owner.owner.scheduleHide();
   }
}
