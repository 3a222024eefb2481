package auto.atm.packet;

import auto.atm.GameConfig;
import auto.atm.chat.bubble.BubbleShowTask;
import auto.atm.core.GameState;
import auto.atm.model.PlayerStats;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.popup.InviteDialog;
import auto.atm.scene.ScreenId;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.util.Collections;

/**
 * Receives every message the packet handlers decode and passes it on to the open screen, table or
 * popup. Calls arrive on the read thread.
 */
public final class ServerMessageHandler {
    public GameConfig game;

    public ServerMessageHandler(GameConfig game) {
        this.game = game;
    }

    /**
     * Makes the main handler the connection's listener and this object the listener of all four
     * handlers. Must run before the first packet arrives.
     */
    public final void registerListeners() {
        MainPacketHandler.instance = new MainPacketHandler();
        MainPacketHandler.service = this;
        CommandHandler.instance = new CommandHandler();
        CommandHandler.service = this;
        RoomReplyHandler.api = this;
        ServerEventHandler.setApi(this);
        Connection.getInstance().listener = MainPacketHandler.instance;
    }

    /**
     * Replies that only one game family sends reach the handler of that family: Phỏm, the games
     * that lay cards on a pile (TLMN, Sâm, TLMN solo), and the betting tables.
     */
    private void selectFallbackHandler(int gameType) {
        if (gameType == 0) {
            MainPacketHandler.setFallbackHandler(CommandHandler.instance);
        } else if (gameType == 1 || gameType == 6 || gameType == 11) {
            MainPacketHandler.setFallbackHandler(RoomReplyHandler.getInstance());
        } else {
            MainPacketHandler.setFallbackHandler(ServerEventHandler.getInstance());
        }
    }

    /**
     * Opens the table of the chosen game once the server accepts the join; the rest of the packet
     * is the room snapshot.
     */
    private void openTable(Packet msg) {
        this.selectFallbackHandler(this.game.queue);
        this.game.ui.welcomePanel.hide();
        this.game.ui.selectGame(this.game.queue, 0);
        this.game.ui.gameScreen.onRoomJoined(msg);
    }

    /**
     * Reads the table list of the open game into game.players: per table its number, bet,
     * minimum gold, maximum gold, player count, seat count and lock flag. The list is sorted by
     * the column the lobby toggles chose.
     */
    private void readTables(int count, Packet msg) throws IOException {
        this.game.players.clear();
        for (int i = 0; i < count; i++) {
            PlayerStats table = new PlayerStats();
            table.hp = msg.input.readShort();
            table.exp = msg.input.readLong();
            table.gold = msg.input.readLong();
            table.diamonds = msg.input.readLong();
            table.attack = msg.input.readByte();
            table.defense = msg.input.readByte();
            table.rankIndex = msg.input.readByte();
            this.game.players.add(table);
        }
        if (GameState.getInstance().multiplier == 1) {
            Collections.sort(this.game.players, GameState.getInstance().toggleM ? new ByGroupDescComparator(this) : new ByGroupComparator(this));
        } else if (GameState.getInstance().multiplier == 3) {
            Collections.sort(this.game.players, GameState.getInstance().toggleO ? new EntryRankComparator(this) : new FieldEComparator(this));
        } else {
            Collections.sort(this.game.players, new ByIdComparator(this));
        }
    }

    private void showMessage(String message) {
        this.game.ui.welcomePanel.hide();
        this.game.ui.messageBox.showMessage(message);
    }

    public final void onStart() {
        this.game.ui.messageBox.showBlockingMessage("Mất kết nối!", new ReconnectCallback(this));
    }

    /** Login reply: the profile (name, display name, id, gold, avatar), then the lobby of games. */
    public final void onLoginSuccess(Packet msg) throws IOException {
        auto.atm.model.GameState statistics = GameState.getInstance().statistics;
        statistics.name = msg.input.readUTF();
        statistics.nickname = msg.input.readUTF();
        statistics.id = msg.input.readLong();
        statistics.gold = msg.input.readLong();
        statistics.avatarIndex = msg.input.readInt();
        this.game.ui.welcomePanel.hide();
        this.game.ui.changeScreen(ScreenId.GAME_TABLE);
    }

    /** Login refused. */
    public final void onIndex(int status) {
        this.game.ui.welcomePanel.hide();
    }

    /** Reply to choosing a game: its id, then its table list. */
    public final void onCommand8(Packet msg) throws IOException {
        this.game.queue = msg.input.readByte();
        this.readTables(msg.input.readShort(), msg);
        Gdx.app.postRunnable(new ExitToLobbyTask(this));
    }

    /** Reply to refreshing the table list. */
    public final void onSortedCards(short count, Packet msg) throws IOException {
        this.readTables(count, msg);
        Gdx.app.postRunnable(new RejoinTask(this));
    }

    public final void onInsufficientFunds(Packet msg) {
        this.openTable(msg);
    }

    public final void handleEventR(Packet msg) {
        this.openTable(msg);
    }

    public final void handleEventI(Packet msg) {
        this.openTable(msg);
    }

    public final void onName(String message) {
        this.showMessage(message);
    }

    public final void onMoneyPrompt(String message) {
        this.showMessage(message);
    }

    public final void onErrorShow(String message) {
        this.showMessage(message);
    }

    public final void onCommand15Message(String message) {
        this.showMessage(message);
    }

    public final void onCommand38Failed(String message) {
        this.showMessage(message);
    }

    public final void onHide() {
        this.game.ui.welcomePanel.hide();
    }

    /** Chat line: sender and text, shown beside the sender's seat. */
    public final void onTwoStrings(String sender, String text) {
        GameState.getInstance().triggerMessageBox();
        Gdx.app.postRunnable(new BubbleShowTask(this.game.ui.gameScreen, sender, text));
    }

    /**
     * Invitation: inviter, game name, game type, table number, bet, minimum and maximum buy-in.
     * Accepting joins that table.
     */
    public final void onCommand34(String name, String gameName, byte type, short table, long bet, long min, long max) {
        InviteDialog dialog = (InviteDialog) this.game.ui.coinPanel.content;
        dialog.line1Label.setText(name + " mời bạn chơi: ");
        dialog.line2Label.setText(gameName);
        dialog.line3Label.setText("Mức cược: " + GameState.formatCount(bet));
        dialog.listener = new TimedActionCallback(this, min, max, type, table);
        this.game.ui.coinPanel.show();
    }

    // Phỏm (CommandHandler)

    public final void onStringsIntArray(String name, String next, int[] cards) {
        this.game.ui.gameScreen.moveCards(name, next, cards);
    }

    public final void onEnd() {
        this.game.ui.gameScreen.showCannotPlay();
    }

    public final void onNameIndex(String name, int card) {
        this.game.ui.gameScreen.onSeatScoreChanged(name, card);
    }

    public final void onCommand6(String taker, String giver, byte card) {
        this.game.ui.gameScreen.onSeatTransfer(taker, giver, card);
    }

    public final void onNameIndices(String name, int[] cards) {
        this.game.ui.gameScreen.onCardsDealt(name, cards);
    }

    public final void onTripleData(String from, String to, byte card) {
        this.game.ui.gameScreen.onSeatMoved(from, to, card);
    }

    public final void onStringsTwoArrays(String name, String other, int[] cards, int[] otherCards) {
        this.game.ui.gameScreen.onCardsExchanged(name, other, cards, otherCards);
    }

    public final void onCommandMinus60(Packet msg) {
    }

    // TLMN, Sâm, TLMN solo (RoomReplyHandler)

    public final void onNameTextValues(String name, String next, int[] cards) {
        this.game.ui.gameScreen.moveCards(name, next, cards);
    }

    public final void onCleared() {
        this.game.ui.gameScreen.showCannotPlay();
    }

    public final void onTextPair(String name, String next) {
        this.game.ui.gameScreen.markSeatDone(name, next);
    }

    // Betting tables (ServerEventHandler)

    public final void onNamePacket(String name, Packet msg) {
        this.game.ui.gameScreen.handleTurnUpdate(name, msg);
    }

    public final void onRoomData(long pot, long raise, long amount, String name, Packet msg) {
        this.game.ui.gameScreen.onResultReceived(pot, raise, amount, name, msg);
    }

    public final void onLongText(long amount, String name, Packet msg) {
        this.game.ui.gameScreen.onJoinNotified(amount, name, msg);
    }

    public final void onStatusPacket(Packet msg) {
    }

    public final void onNoticePacket(Packet msg) {
    }

    // Not yet routed.

    public final void handleEventV(Packet msg) {
    }

    public final void handleEventJ(Packet msg) {
    }

    public final void handleEventE(Packet msg) {
    }

    public final void onPlayerRank(Packet msg) {
    }

    public final void onStatusSimple(Packet msg) {
    }

    public final void handleEventB(Packet msg) {
    }

    public final void onStringFlag(String text) {
    }

    public final void onNamePair(String name, String text) {
    }

    public final void onByteInt3(Packet msg) {
    }

    public final void onWithdraw() {
    }

    public final void onRoomJoinData(Packet msg) {
    }

    public final void handleEventG(Packet msg) {
    }

    public final void onGameStatus(Packet msg) {
    }

    public final void handleEventS(Packet msg) {
    }

    public final void onDataL(Packet msg) {
    }

    public final void handleEventW(Packet msg) {
    }

    public final void onDataS(Packet msg) {
    }

    public final void onForward(Packet msg) {
    }

    public final void onStringByte(String text, byte value) {
    }

    public final void onResultTable(Packet msg) {
    }

    public final void onHistoryTable(Packet msg) {
    }

    public final void onCounter(Packet msg) {
    }

    public final void onPhoneData(Packet msg) {
    }

    public final void onByteInt2(Packet msg) {
    }

    public final void onStatusChange(Packet msg) {
    }

    public final void onRoundResult(Packet msg) {
    }

    public final void handleEventY(Packet msg) {
    }

    public final void onUpdatePrompt(String text) {
    }

    public final void onVoteCards(Packet msg) {
    }

    public final void onGreeting(Packet msg) {
    }

    public final void onDataR(Packet msg) {
    }

    public final void handleEventX(Packet msg) {
    }

    public final void onStringByteLong(Packet msg) {
    }

    public final void onDataN(Packet msg) {
    }

    public final void onDataP(Packet msg) {
    }

    public final void handleEventK(Packet msg) {
    }

    public final void onPlayersList(Packet msg) {
    }

    public final void onDataHide(Packet msg) {
    }

    public final void onDataO(Packet msg) {
    }

    public final void onChatUpdate(Packet msg) {
    }

    public final void onAccountInfo(Packet msg) {
    }

    public final void onCommand38Success() {
    }

    public final void onMinimapData(byte value) {
    }

    public final void onExchangeList(Packet msg) {
    }

    public final void onItemList(Packet msg) {
    }

    public final void onExchangeResult(Packet msg) {
    }

    public final void handleEventO(Packet msg) {
    }

    public final void handleEventQ(Packet msg) {
    }

    public final void onRoundEnd(Packet msg) {
    }

    public final void onPlayerMoney(Packet msg) {
    }

    public final void onGoldGain(long gold) {
    }

    public final void onChargeStatus(Packet msg) {
    }

    public final void onDataV(Packet msg) {
    }

    public final void onResetAll() {
    }

    public final void onRecoverPrompt(Packet msg) {
    }

    public final void handleEventC(Packet msg) {
    }

    public final void onCommandMinus123(Packet msg) {
    }

    public final void onCommandMinus113(Packet msg) {
    }

    public final void onCommandMinus107(Packet msg) {
    }

    public final void onCommandMinus102(Packet msg) {
    }

    public final void onCommandMinus99(Packet msg) {
    }

    public final void onCommandMinus94(Packet msg) {
    }

    public final void onCommandMinus85(Packet msg) {
    }

    public final void onCommandMinus77(Packet msg) {
    }

    public final void onCommandMinus74(Packet msg) {
    }

    public final void onCommandMinus73(Packet msg) {
    }

    public final void onCommandMinus70(Packet msg) {
    }

    public final void onCommandMinus68(Packet msg) {
    }

    public final void onCommandMinus61(Packet msg) {
    }

    public final void onCommandMinus54(Packet msg) {
    }

    public final void onCommandMinus52(Packet msg) {
    }

    public final void onCommandMinus40(Packet msg) {
    }

    public final void onIndexTarget(int index, Packet msg) {
    }

    public final void onCommand12(Packet msg) {
    }

    public final void onCommand13(Packet msg) {
    }

    public final void onCommand15TypeOne(Packet msg) {
    }

    public final void onCommand15TypeTwo(Packet msg) {
    }

    public final void onCommand16(String first, String second) {
    }

    public final void onCommand19(String first, String second, String third, int value, byte type, long start, long end) {
    }

    public final void onCommand25(Packet msg) {
    }

    public final void onCommand32(Packet msg) {
    }

    public final void onCommand41TypeOne() {
    }

    public final void onCommand41TypeTwo() {
    }

    public final void onCommand45() {
    }

    public final void onCommand54() {
    }

    public final void onCommand67(String text) {
    }

    public final void onCommand71() {
    }

    public final void onCommand104(Packet msg) {
    }

    public final void onCommand109(long value) {
    }

    public final void onCommand110(Packet msg) {
    }
}
