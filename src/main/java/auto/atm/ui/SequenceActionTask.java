/*
 * Replaces the actions a card is running with two given actions that run one after the other.
 * Because it is a Runnable, it can be posted so the change happens on the render thread.
 */
package auto.atm.ui;

import auto.atm.component.Action;
import auto.atm.component.Actions;

public final class SequenceActionTask implements Runnable {
  final SlotGroup owner;
  final CardActor target;
  final Action      first;
  final Action      second;

  public SequenceActionTask(SlotGroup owner, CardActor target, Action first, Action second) {
    this.owner = owner;
    this.target = target;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    // The old actions are cleared first, so an earlier move cannot run at the same time as the new
    // sequence.
    target.clearActions();
    target.addAction(Actions.sequence(first, second));
  }
}
