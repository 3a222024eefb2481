/*
 * Callback that NameAltClickListener gives to the keyboard action; its execute has no body.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class NameAltDialogCallback implements Callback {

   final NameAltClickListener owner;

   NameAltDialogCallback(NameAltClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void execute() {
   }
}
