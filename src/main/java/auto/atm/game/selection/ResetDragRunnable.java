/*
 * Runs when the floating card's return animation ends: hides seat 0's floating card and shows the
 * controller's source slot again.
 */
package auto.atm.game.selection;

final class ResetDragRunnable implements Runnable {
    final CardDragController controller;

    ResetDragRunnable(CardDragController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.board.seats[0].cardActor.setVisible(false);
        this.controller.sourceCard.setVisible(true);
    }
}
