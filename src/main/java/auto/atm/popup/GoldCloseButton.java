/*
 * Close button of the gold top-up popup; activating it schedules the popup's owner to hide.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class GoldCloseButton extends LabeledButton {
   final GoldTopUpPopup popup;

   GoldCloseButton(GoldTopUpPopup popup, String name) {
      super(name);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.owner.scheduleHide();
   }
}
