package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.SeatView;
import auto.atm.scene.GameScreen;

import com.badlogic.gdx.math.Vector2;

/**
 * Tiến lên for two players: the local seat at the bottom and the opponent at the top.
 */
public final class TwoSeatTable extends BettingTable {

    public TwoSeatTable(GameScreen game) {
        super(game);
    }

    @Override
    public final void layoutSeats() {
        // The bottom and top anchors of the four-seat table.
        this.seatPositions[0] = new Vector2(GameConfig.width / 14 - 10, GameConfig.height / 10 + 15);
        this.seatPositions[1] = new Vector2(GameConfig.width / 2 + 5, GameConfig.height * 5 / 6 - 5);
    }

    @Override
    public final void onShow() {
        // With two seats, placePlayer maps server seat 0 with mySeat 1 to 0 - 1 + 2 = 1.
        this.seatCount = 2;
        // layoutSeats sets only anchors 0 and 1, so seatCount must stay at 2.
        this.layoutSeats();
        this.seats = new SeatView[this.seatCount];
        for (int i = 0; i < this.seatCount; i++) {
            this.seats[i] = new SeatView(i, this);
            this.addActor(this.seats[i]);
        }
    }
}
