package auto.atm.popup;

/**
 * Clears the shown flag on the dialog's owner when run.
 */
final class ResetFlagRunnable implements Runnable {

   final AnimatedDialog owner;

   ResetFlagRunnable(AnimatedDialog owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.owner.shown = false;
   }
}
