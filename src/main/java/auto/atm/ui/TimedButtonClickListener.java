/*
 * Runs the base ClickListener handling, then calls onComplete on its TimedButton for each click.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class TimedButtonClickListener extends ClickListener {
  final TimedButton owner;

  TimedButtonClickListener(TimedButton owner) {
    this.owner = owner;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    owner.onComplete();
  }
}
