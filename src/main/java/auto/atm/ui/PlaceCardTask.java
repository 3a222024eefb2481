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
    // Scale and position are applied at once, with no animation.
    target.setScale(scale);
    target.setPosition(x, y);
    // Ticks the shared game state counter once per placed card.
    GameState.getInstance().tickAa();
    // Seat count display is updated only for the last card of the group and only when flag is set.
    if (index == owner.selectedValues.size() - 1) {
      if (flag) {
        for (int i = 0; i < owner.owner.screen.table.seatCount; i++) {
          // Finds the seat that owns this card group by identity.
          if (owner.owner.screen.table.seats[i].cardGroup == owner) {
            // A plain GameTable hides seat counts; other table types show the number of selected
            // cards.
            if (!(owner.owner.screen.table instanceof GameTable)) {
              owner.owner.screen.table.seats[i].setCard(owner.selectedValues.size());
              owner.owner.screen.table.seats[i].cardCountImage.setVisible(true);
              owner.owner.screen.table.seats[i].cardCountLabel.setVisible(true);
            } else {
              owner.owner.screen.table.seats[i].cardCountImage.setVisible(false);
              owner.owner.screen.table.seats[i].cardCountLabel.setVisible(false);
            }
          }
        }
      }
    }
  }

}
