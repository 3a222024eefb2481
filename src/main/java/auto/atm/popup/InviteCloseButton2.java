/*
 * Close button of the invite popup; activating it only schedules the popup's owner to hide.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class InviteCloseButton2 extends LabeledButton {
   final InvitePopup popup;

   InviteCloseButton2(InvitePopup popup, String name) {
      super(name);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.owner.scheduleHide();
   }
}
