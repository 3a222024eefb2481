/*
 * Sets the banner's text, makes the banner visible and starts its show-and-fade sequence, clearing
 * any sequence still running from an earlier message.
 */
package auto.atm.ui;

import auto.atm.component.Actions;

final class ShowBannerTask implements Runnable {
  final MessageBanner banner;
  final String        text;

  ShowBannerTask(MessageBanner banner, String text) {
    this.banner = banner;
    this.text = text;
  }

  @Override
  public void run() {

    banner.messageLabel.setText(text);
    banner.setVisible(true);
    banner.clearActions();
    // The banner jumps to transparent, fades in over 0.5 seconds, holds for 3 seconds, fades out
    // over 0.5 seconds and is then hidden, which takes 4 seconds in all.
    banner.addAction(Actions.sequence(Actions.alpha(0F), Actions.alpha(1F, 0.5F), Actions.delay(3F),
        Actions.alpha(0F, 0.5F), Actions.run(new HideBannerTask(this))));
  }
}
