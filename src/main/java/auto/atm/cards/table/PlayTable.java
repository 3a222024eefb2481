package auto.atm.cards.table;

import auto.atm.actions.WasteScreen;
import auto.atm.chat.bubble.TableScreen;
import auto.atm.core.GameState;
import auto.atm.model.DebtPanel;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;

/**
 * Poker table on the pot base: five seats of two cards each.
 */
public final class PlayTable extends TableScreen {

    public PlayTable(GameScreen gameScreen) {
        super(gameScreen);
    }

    @Override
    public final void onShow() {
        // seatCount is assigned only after super.onShow returns.
        super.onShow();
        seatCount = 5;
        // GameState.rows is kept equal to the seat count.
        GameState.getInstance().rows = seatCount;
        // The pot panels must exist before layoutSeats places them.
        seats2 = new DebtPanel[seatCount];
        layoutSeats();
        // Seats are built after layoutSeats, so the layout can depend on seatCount and the pot
        // panels but not on the seats.
        seats = new WasteScreen[seatCount];
        for (int i = 0; i < seatCount; i++) {
            seats[i] = new WasteScreen(i, this);
            addActor(seats[i]);
        }
    }

    /**
     * The local seat shows its two cards, every other seat in the round two card backs; each buys
     * in with the table stake, which makes the starting pot.
     */
    @Override
    public final void startGame(int[] cards, Packet packet, String[] players) {
        super.startGame(cards, packet, players);
        seats[0].showHand(cards, true);
        seats[0].moveChips(GameState.getInstance().startMillis);
        // The pot starts as the sum of the busy seats' chip piles after each buy-in, seat 0
        // included. With two busy opponents it adds three piles.
        idCounter = seats[0].chipPile.value;
        for (int i = 1; i < seats.length; i++) {
            // Seats not in the round show no backs and add nothing to the pot.
            if (!seats[i].isSeatBusy()) continue;
            seats[i].showHand(new int[]{52, 52}, true);
            seats[i].moveChips(GameState.getInstance().startMillis);
            idCounter += seats[i].chipPile.value;
        }
        roundIndex = 0;
        infoPanel.setValue(idCounter);
        infoPanel.setVisible(true);
    }

    /** As at the other pot tables: on the player's turn the buttons for what there is to call, else shown dimmed. */
    @Override
    public final void handleTurnUpdate(String name, Packet packet) {
        super.handleTurnUpdate(name, packet);
        try {
            // When the table is not playing, the amount to call is not read from the packet.
            if (!playing) return;
            long toCall = packet.input.readLong();
            if (name.equals(GameState.getInstance().statistics.name)) {
                // If seat 0's lastChange is 0, the start request is sent instead of running the
                // countdown with the amount to call.
                if (seats[0].lastChange == 0L) PacketSender.sendStart();
                else onCountdownTick(toCall);
            } else {
                // On another player's turn, seat 0's busy state decides which buttons are visible,
                // and all buttons are disabled.
                updateButtonVisibility(true, seats[0].isSeatBusy(), seats[0].isSeatBusy());
                setButtonsEnabled(false);
                updateRoundTimer();
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void restartRound(String[] players, Packet packet) {
        super.restartRound(players, packet);
        for (int i = 0; i < seats.length; i++) {
            // Only busy seats are redealt; free seats keep what they show.
            if (seats[i].isSeatBusy()) {
                seats[i].showHand(new int[]{52, 52}, true);
            }
        }
        roundIndex = 0;
    }
}
