package auto.atm.ui;

/** UI-thread text update. */
final class SetTextTask implements Runnable {
    /** The greeting panel to update */
    final GreetingPanel owner;
    /** The message text */
    final String text;

    SetTextTask(GreetingPanel owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    /**
     * Runs on the render thread through Gdx.app.postRunnable.
     */
    public final void run() {
        owner.label.setText(text);
    }
}
