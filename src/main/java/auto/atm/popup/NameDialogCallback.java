/*
 * Callback that NameClickListener passes to the keyboard action; execute does nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class NameDialogCallback implements Callback {

   final NameClickListener owner;

   NameDialogCallback(NameClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void execute() {
   }
}
