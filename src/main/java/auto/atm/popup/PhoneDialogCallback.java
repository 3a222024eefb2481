/*
 * Callback that PhoneClickListener passes to the keyboard action; its execute does nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class PhoneDialogCallback implements Callback {

   final PhoneClickListener owner;

   PhoneDialogCallback(PhoneClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void execute() {
   }
}
