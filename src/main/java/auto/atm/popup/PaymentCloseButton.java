/*
 * Close button of the payment popup; activating it schedules the popup's owner to hide.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class PaymentCloseButton extends LabeledButton {
   final PaymentPopup popup;

   PaymentCloseButton(PaymentPopup popup, String name) {
      super(name);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.owner.scheduleHide();
   }
}
