/*
 * The last step of a banner's action sequence, run after the fade-out ends, which hides the
 * banner.
 */
package auto.atm.ui;

final class HideBannerTask implements Runnable {
  final ShowBannerTask task;

  HideBannerTask(ShowBannerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.banner.setVisible(false);
  }
}
