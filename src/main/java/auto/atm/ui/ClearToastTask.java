/*
 * Empties the toast's text and slides it over half a second back to just above the screen top, the
 * same off-screen y that Toast2 starts at.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.component.Actions;

final class ClearToastTask implements Runnable {
  final Toast2 toast;
  ClearToastTask(Toast2 toast) {
    this.toast = toast;
  }

  @Override
  public void run() {
    toast.label.setText("");
    toast.setVisible(true);
    toast.clearActions();
    toast.addAction(Actions.sequence(Actions.moveTo(toast.getX(), GameConfig.height + 3, 0.5f)));
  }
}
