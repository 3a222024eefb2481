/*
 * Close button of the transfer history popup; activating it schedules the popup's owner to hide.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class TransferHistoryCloseButton extends LabeledButton {
   final TransferHistoryPopup popup;

   TransferHistoryCloseButton(TransferHistoryPopup popup, String name) {
      super(name);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.owner.scheduleHide();
   }
}
