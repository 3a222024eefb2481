/*
 * Runs when a toast's shown time is over, and posts a ClearToastTask so the toast is cleared and
 * slid away on the render thread.
 */
package auto.atm.ui;

import com.badlogic.gdx.Gdx;

final class HideToastStep implements Runnable {
  final ShowToastTask task;

  HideToastStep(ShowToastTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    Toast2 toast = task.toast;
    Gdx.app.postRunnable(new ClearToastTask(toast));
  }
}
