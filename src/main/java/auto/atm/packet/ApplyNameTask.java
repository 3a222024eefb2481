/*
 * Runnable that copies a captured name and text into the current screen's name form. It sets the
 * name first, then assigns the text field, then calls setText with the same text.
 */
package auto.atm.packet;

final class ApplyNameTask implements Runnable {
    final String name;
    final String text;
    final ServerMessageHandler owner;

    ApplyNameTask(ServerMessageHandler owner, String name, String text) {
        this.owner = owner;
        this.name = name;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.game.screen.nameForm.setName(this.name);
        this.owner.game.screen.nameForm.text = this.text;
        this.owner.game.screen.nameForm.setText(this.text);
    }
}
