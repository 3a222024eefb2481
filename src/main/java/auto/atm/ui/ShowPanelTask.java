/*
 * Runnable that opens the chat panel only while the host UI exists and the panel's sent flag is
 * clear. It brings the panel to the front, slides it up from y -400 to -10 over 0.2 seconds, marks
 * it sent and calls showPanel with instant false.
 */
package auto.atm.ui;

import auto.atm.component.Actions;

public final class ShowPanelTask implements Runnable {
    final ChatPanel owner;
    final boolean instant;

	public ShowPanelTask(ChatPanel owner) {
		this.owner = owner;
		this.instant = false;
	}

	@Override
	public final void run() {
		if (this.owner.host.ui != null && !this.owner.sent) {
			this.owner.toFront();
            // Clearing pending actions first stops an earlier slide from fighting the new one.
            this.owner.clearActions();
            // Slide the panel up from below the screen
            this.owner.setPosition(this.owner.getX(), -400f);
            this.owner.setVisible(true);
            this.owner.addAction(
                Actions.sequence(Actions.moveTo(this.owner.getX(), -10f, 0.2f)));
			// While sent stays true, later runs of this task do nothing.
			this.owner.sent = true;
			this.owner.showPanel(this.instant);
		}
	}
}
