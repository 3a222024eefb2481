/*
 * Sets the toast's text, makes it visible and slides it down from above the screen. After a delay
 * it hands off to HideToastStep, which clears the toast and slides it back up.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.component.Actions;

final class ShowToastTask implements Runnable {
  final Toast2 toast;
  final String text;
  final int duration;

  ShowToastTask(Toast2 toast, String text, int duration) {
    this.toast = toast;
    this.text = text;
    this.duration = duration;
  }

  @Override
  public void run() {

    toast.label.setText(text);
    toast.setVisible(true);
    toast.clearActions();
    // The toast slides in until its top meets the screen top, then waits duration minus 2; with a
    // duration of 5 that is 0.5 seconds of sliding and then 3 seconds of waiting.
    toast.addAction(Actions.sequence(Actions.moveTo(toast.getX(), GameConfig.height-toast.getHeight(), 0.5f), Actions.delay(duration -2), Actions.run(new HideToastStep(this))));
  }
}
