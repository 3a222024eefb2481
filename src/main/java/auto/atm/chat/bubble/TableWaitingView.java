/*
 * GameTable subclass that adds a hidden start button and a centered wait label, then keeps the
 * label's visibility in step with the table's lifecycle. Each overridden hook calls the superclass
 * first and then adjusts its own widgets. setupTable must run before the other hooks, because they
 * use waitLabel or startButton. After a room snapshot or a join, the label is shown exactly when
 * muted, if seat 0 holds this player's name. Starting, listing players, resetting and settling
 * hide it.
 */
package auto.atm.chat.bubble;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.effect.CardEffect;
import auto.atm.effect.ResultPopup;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

public class TableWaitingView extends GameTable {

    public LabeledButton startButton;

    protected Label waitLabel;

    public ResultPopup panel;

    public TableWaitingView(GameScreen gameScreen) {
        super(gameScreen);
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void setupTable() {
        super.setupTable();
        this.startButton = new StartGameButton(this, "btn_batdau");
        this.startButton.setVisible(false);
        addActor(this.startButton);
        this.waitLabel = new Label("Bàn đang chơi xin chờ!", Assets.getInstance().labelStyleS);
        addActor(this.waitLabel);
        this.waitLabel.setVisible(false);
        // The label spans the full configured width, is 30 tall, uses alignment 1 and sits at y
        // 160.
        this.waitLabel.setSize(GameConfig.width, 30.0f);
        this.waitLabel.setAlignment(1);
        this.waitLabel.setPosition(0.0f, 160.0f);
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void readRoomSnapshot(auto.atm.net.Packet packet) {
        boolean z = false;
        super.readRoomSnapshot(packet);
        if (this.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
            // The ready button is changed only when muted, and then it is hidden. When not muted,
            // it keeps whatever visibility super left.
            if (this.muted) {
                this.readyButton.setVisible(!this.muted);
            }
            Label label = this.waitLabel;
            if (this.muted) {
                z = true;
            }
            label.setVisible(z);
        }
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void startGame(int[] iArr, auto.atm.net.Packet packet, String[] strArr) {
        super.startGame(iArr, packet, strArr);
        this.waitLabel.setVisible(false);
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void readPlayerList(auto.atm.net.Packet packet) {
        super.readPlayerList(packet);
        this.waitLabel.setVisible(false);
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void resetTable() {
        super.resetTable();
        this.waitLabel.setVisible(false);
        // The result panel is optional; when it is set, it is called with show(false, false).
        if (this.panel != null) {
            this.panel.show(false, false);
        }
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void onReady() {
        super.onReady();
        // Each onReady gives the table a new CardEffect as its chipStack, after the superclass has
        // handled the event.
        this.chipStack = new CardEffect();
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void onSettle(auto.atm.net.Packet packet) {
        super.onSettle(packet);
        this.waitLabel.setVisible(false);
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void clearHands() {
        super.clearHands();
        this.startButton.setVisible(false);
    }

    @Override // auto.atm.chat.bubble.GameTable
    public void onRoomJoined(auto.atm.net.Packet packet) {
        boolean z = false;
        super.onRoomJoined(packet);
        // Same seat 0 check and muted-driven visibility as in readRoomSnapshot, applied after a
        // room join.
        if (this.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
            if (this.muted) {
                this.readyButton.setVisible(!this.muted);
            }
            Label label = this.waitLabel;
            if (this.muted) {
                z = true;
            }
            label.setVisible(z);
        }
    }
}
