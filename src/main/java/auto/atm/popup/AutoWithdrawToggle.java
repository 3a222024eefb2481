/*
 * Check item in WithdrawPopup whose toggle flips the popup's autoWithdraw flag, which
 * ConfirmWithdrawButton reads when the amount is confirmed.
 */
package auto.atm.popup;

import auto.atm.ui.CheckItem;

final class AutoWithdrawToggle extends CheckItem {

   final WithdrawPopup owner;


   AutoWithdrawToggle(WithdrawPopup owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public void onToggle() {
      this.owner.autoWithdraw = !this.owner.autoWithdraw;
   }
}
