/*
 * Callback that PhoneAltClickListener gives to the keyboard action; its execute has no body.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class PhoneAltDialogCallback implements Callback {

   final PhoneAltClickListener owner;

   PhoneAltDialogCallback(PhoneAltClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void execute() {
   }
}
