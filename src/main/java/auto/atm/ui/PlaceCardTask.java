/*
 * Moves a card to its final scale and position and tells the game state that a card moved. Only
 * the task for the last card in the hand does more, and only when flag is set: it finds the seat
 * whose hand is this SlotGroup. On a GameTable screen it hides that seat's sobaiImage and
 * winLabel; on any other screen it calls afterDeal with the hand size and shows both.
 */
package auto.atm.ui;

import auto.atm.cards.table.GameTable;
import auto.atm.core.GameState;

final class PlaceCardTask implements Runnable {
  final SlotGroup owner;
  final CardActor   target;
  final float       scale;
  final float       x;
  final float       y;
  final int         index;
  final boolean     flag;

  PlaceCardTask(SlotGroup owner, CardActor target, float scale, float x, float y, int index,
      boolean flag) {
    this.owner = owner;
    this.target = target;
    this.scale = scale;
    this.x = x;
    this.y = y;
    this.index = index;
    this.flag = flag;
  }

  @Override
  public void run() {
    target.setScale(scale);
    target.setPosition(x, y);
    GameState.getInstance().onCardMoved();
    // With 13 selected values, only the task whose index is 12 goes on to update the seat, so the
    // seat is updated once per hand and not once per card.
    if (index == owner.selectedValues.size() - 1) {
      if (flag) {
        for (int i = 0; i < owner.owner.ui.gameScreen.seatCount; i++) {
          if (owner.owner.ui.gameScreen.seats[i].hand == owner) {
            if (!(owner.owner.ui.gameScreen instanceof GameTable)) {
              owner.owner.ui.gameScreen.seats[i].afterDeal(owner.selectedValues.size());
              owner.owner.ui.gameScreen.seats[i].sobaiImage.setVisible(true);
              owner.owner.ui.gameScreen.seats[i].winLabel.setVisible(true);
            } else {
              owner.owner.ui.gameScreen.seats[i].sobaiImage.setVisible(false);
              owner.owner.ui.gameScreen.seats[i].winLabel.setVisible(false);
            }
          }
        }
      }
    }
  }

}
