/*
 * Sets the marquee label's text; MarqueeBar.setMessage posts this task, so the change happens on
 * the render thread.
 */
package auto.atm.ui;

final class SetMarqueeTextTask implements Runnable {
  final MarqueeBar owner;
  final String    text;

  SetMarqueeTextTask(MarqueeBar owner, String text) {
    this.owner = owner;
    this.text = text;
  }

  @Override
  public void run() {
    owner.label.setText(text);
  }

}
