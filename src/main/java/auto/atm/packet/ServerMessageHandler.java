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
        // Every handler gets this object before the connection is pointed at the main handler, so
        // no packet reaches a handler that lacks its listener.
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
        // gameType is game.queue. Any id that is not listed goes to the betting-table handler.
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
        // The fallback is set before the screen opens, so the replies that follow the join reach
        // the right game family.
        this.selectFallbackHandler(this.game.queue);
        this.game.ui.loadingPopup.hide();
        this.game.ui.selectGame(this.game.queue, 0);
        this.game.ui.gameScreen.onRoomJoined(msg);
    }

    /**
     * Reads the table list of the open game into game.players: per table its number, bet,
     * minimum gold, maximum gold, player count, seat count and lock flag. The list is sorted by
     * the column the lobby toggles chose.
     */
    private void readTables(int count, Packet msg) throws IOException {
        // Cleared first, so the list holds only this reply; a count of 0 leaves it empty.
        this.game.players.clear();
        for (int i = 0; i < count; i++) {
            PlayerStats table = new PlayerStats();
            // Field use: hp is the number, exp the bet, gold the minimum, diamonds the maximum,
            // attack the players, defense the seats, and rankIndex the lock flag. The read order
            // is the wire order.
            table.hp = msg.input.readShort();
            table.exp = msg.input.readLong();
            table.gold = msg.input.readLong();
            table.diamonds = msg.input.readLong();
            table.attack = msg.input.readByte();
            table.defense = msg.input.readByte();
            table.rankIndex = msg.input.readByte();
            this.game.players.add(table);
        }
        // multiplier 1 sorts by the bet column, with toggleM picking the comparator; 3 sorts by
        // the player column, with toggleO; any other value uses ByIdComparator.
        if (GameState.getInstance().multiplier == 1) {
            Collections.sort(this.game.players, GameState.getInstance().toggleM ? new ByGroupDescComparator(this) : new ByGroupComparator(this));
        } else if (GameState.getInstance().multiplier == 3) {
            Collections.sort(this.game.players, GameState.getInstance().toggleO ? new EntryRankComparator(this) : new FieldEComparator(this));
        } else {
            Collections.sort(this.game.players, new ByIdComparator(this));
        }
    }

    private void showMessage(String message) {
        this.game.ui.loadingPopup.hide();
        this.game.ui.messageBox.showMessage(message);
    }

    public final void onStart() {
        // Blocking message; ReconnectCallback handles its button.
        this.game.ui.messageBox.showBlockingMessage("Mất kết nối!", new ReconnectCallback(this));
    }

    /** Login reply: the profile (name, display name, id, gold, avatar), then the lobby of games. */
    public final void onLoginSuccess(Packet msg) throws IOException {
        auto.atm.model.GameState statistics = GameState.getInstance().statistics;
        // The read order must match the wire; one field out of place shifts every later read.
        statistics.name = msg.input.readUTF();
        statistics.nickname = msg.input.readUTF();
        statistics.id = msg.input.readLong();
        statistics.gold = msg.input.readLong();
        statistics.avatarIndex = msg.input.readInt();
        this.game.ui.loadingPopup.hide();
        this.game.ui.changeScreen(ScreenId.GAME_TABLE);
    }

    /** Login refused. */
    public final void onIndex(int status) {
        this.game.ui.loadingPopup.hide();
    }

    /** Reply to choosing a game: its id, then its table list. */
    public final void onCommand8(Packet msg) throws IOException {
        // Stored in game.queue, which openTable later uses to pick the fallback handler.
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
        this.game.ui.loadingPopup.hide();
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
        InviteDialog dialog = (InviteDialog) this.game.ui.invitationPopup.content;
        // Every change to actors is posted, so it runs on the render thread and not on the read
        // thread.
        Gdx.app.postRunnable(() -> {
            dialog.line1Label.setText(name + " mời bạn chơi: ");
            dialog.line2Label.setText(gameName);
            dialog.line3Label.setText("Mức cược: " + GameState.formatCount(bet));
            // The callback keeps the buy-in range, game type and table number for the accept.
            dialog.listener = new TimedActionCallback(this, min, max, type, table);
            this.game.ui.invitationPopup.show();
        });
    }

    // Phỏm (CommandHandler)

    public final void onStringsIntArray(String name, String next, int[] cards) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.moveCards(name, next, cards));
    }

    public final void onEnd() {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.showCannotPlay());
    }

    public final void onNameIndex(String name, int card) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatScoreChanged(name, card));
    }

    public final void onCommand6(String taker, String giver, byte card) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatTransfer(taker, giver, card));
    }

    public final void onNameIndices(String name, int[] cards) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onCardsDealt(name, cards));
    }

    public final void onTripleData(String from, String to, byte card) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatMoved(from, to, card));
    }

    public final void onStringsTwoArrays(String name, String other, int[] cards, int[] otherCards) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onCardsExchanged(name, other, cards, otherCards));
    }

    /** Phỏm: whose turn it is, [UTF name] (after the deal, and after a lay-down). */
    public final void onCommandMinus60(Packet msg) throws IOException {
        String name = msg.input.readUTF();
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.handleTurnUpdate(name, null));
    }

    // TLMN, Sâm, TLMN solo (RoomReplyHandler)

    public final void onNameTextValues(String name, String next, int[] cards) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.moveCards(name, next, cards));
    }

    public final void onCleared() {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.showCannotPlay());
    }

    public final void onTextPair(String name, String next) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.markSeatDone(name, next));
    }

    // Betting tables (ServerEventHandler): after a move come [UTF next, "" when the betting round is over][long what next must put in to call].

    /** A fold, 48: [UTF name] + next. */
    public final void onNamePacket(String name, Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatRequest(name, msg));
    }

    /** A raise, 59: [long pot][long raise][long put in][UTF name] + next. */
    public final void onRoomData(long pot, long raise, long amount, String name, Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onResultReceived(pot, raise, amount, name, msg));
    }

    /** A check (0) or call, 60: [long put in][UTF name] + next. */
    public final void onLongText(long amount, String name, Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onJoinNotified(amount, name, msg));
    }

    /** A betting round opens, -109: [UTF whose turn][long what they must put in to call]. */
    public final void onStatusPacket(Packet msg) throws IOException {
        String name = msg.input.readUTF();
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.handleTurnUpdate(name, msg));
    }

    /**
     * The showdown, -106: [byte n] n x ([UTF name][byte k] k x [byte card][int place, equal hands
     * equal][long won][byte hand type]), best first: the cards are shown, then the pots paid out.
     */
    public final void onNoticePacket(Packet msg) throws IOException {
        java.util.Vector<auto.atm.model.DataBlob> players = new java.util.Vector<>();
        // n is a signed byte, so a value of 128 or more reads as negative and no player is read.
        for (int n = msg.input.readByte(); n > 0; n--) {
            auto.atm.model.DataBlob player = new auto.atm.model.DataBlob();
            player.key = msg.input.readUTF();
            // k is a signed byte too; a negative k would throw NegativeArraySizeException here.
            player.payload = new byte[msg.input.readByte()];
            msg.input.readFully(player.payload);
            // size holds the place, version the amount won, and kind the hand type.
            player.size = msg.input.readInt();
            player.version = msg.input.readLong();
            player.kind = msg.input.readByte();
            players.add(player);
        }
        Gdx.app.postRunnable(() -> {
            for (auto.atm.model.DataBlob player : players) {
                // Card bytes widen to int with their sign kept, so byte -1 becomes -1.
                int[] cards = new int[player.payload.length];
                for (int i = 0; i < cards.length; i++) {
                    cards[i] = player.payload[i];
                }
                this.game.ui.gameScreen.showSeatCards(player.key, cards);
            }
            // In the same posted task and after the loop, so every hand is shown before the
            // payouts are listed.
            this.game.ui.gameScreen.onPlayersListed(players);
        });
    }

    // Not yet routed.

    public final void handleEventV(Packet msg) {
    }

    /** Rename reply: [byte 1][UTF new display name], or [byte 0][UTF refusal]. */
    public final void handleEventJ(Packet msg) throws IOException {
        // 0 is a refusal; any other byte is taken as success.
        if (msg.input.readByte() == 0) {
            this.showMessage(msg.input.readUTF());
            return;
        }
        GameState.getInstance().statistics.nickname = msg.input.readUTF();
        Gdx.app.postRunnable(() -> this.game.ui.lobbyScreen.refreshInfo());
    }

    /** Mậu Binh: one row compared (see SortLevelScreen.readActions). */
    public final void handleEventE(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.readActions(msg));
    }

    /**
     * Redeem offers, the reply to -58: [short n] n x ([int id][UTF title][UTF carrier VTT, VMS or VNP, "" for
     * an item][long value in VNĐ][long price][long least gold to redeem][UTF image URL, "" for none]). Cards go
     * to activeList, sorted, and to their carrier's list; items to pendingList; then the redeem window opens.
     */
    public final void onPlayerRank(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.TextureLoader> offers = new java.util.ArrayList<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.TextureLoader offer = new auto.atm.model.TextureLoader();
            // Field use: width is the id, rank the carrier, score the value, timestamp the price,
            // expireAt the least gold, and avatarUrl the image.
            offer.width = msg.input.readInt();
            offer.title = msg.input.readUTF();
            offer.rank = msg.input.readUTF();
            offer.score = msg.input.readLong();
            offer.timestamp = msg.input.readLong();
            offer.expireAt = msg.input.readLong();
            offer.avatarUrl = msg.input.readUTF();
            offers.add(offer);
        }
        Gdx.app.postRunnable(() -> {
            GameState state = GameState.getInstance();
            // All five lists are cleared and refilled in one render-thread task, so no screen sees
            // a half-filled set.
            state.activeList.clear();
            state.pendingList.clear();
            state.waitingList.clear();
            state.doneList.clear();
            state.skipList.clear();
            // A non-empty carrier makes a card; "" makes an item.
            for (auto.atm.model.TextureLoader offer : offers) {
                (offer.rank.length() > 0 ? state.activeList : state.pendingList).add(offer);
            }
            // Sorted before it is split, so each carrier list keeps this order.
            Collections.sort(state.activeList, new ByIndexComparator(this));
            // VTT goes to waitingList, VMS to doneList, and every other carrier, VNP included, to
            // skipList.
            for (auto.atm.model.TextureLoader offer : state.activeList) {
                (offer.rank.equals("VTT") ? state.waitingList : offer.rank.equals("VMS") ? state.doneList : state.skipList).add(offer);
            }
            this.game.ui.exchangePopup.show();
            this.game.ui.loadingPopup.hide();
        });
    }

    /** Tài Xỉu betting opens: [int session][int seconds left]. */
    public final void onStatusSimple(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.BetScreen) this.game.ui.taiXiuPopup.content).startSession(msg));
    }

    public final void handleEventB(Packet msg) {
    }

    /** Mậu Binh: the named player has sent their rows. */
    public final void onStringFlag(String text) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatClosed(text));
    }

    public final void onNamePair(String name, String text) {
    }

    public final void onByteInt3(Packet msg) {
    }

    /**
     * -97 []: the player's gold at the table has run out: withdraws again the amount set to be
     * withdrawn automatically, or asks and opens the withdraw popup (mode 2).
     */
    public final void onWithdraw() {
        // When disabled is set, the withdraw is automatic: the amount kept in timeStamp is sent
        // without asking.
        if (GameState.getInstance().disabled) {
            PacketSender.sendLong(GameState.getInstance().timeStamp);
        } else {
            this.game.ui.confirmPopup.showWithText("Bạn đã hết tiền trên bàn, bạn có muốn rút thêm?", new SendTimerCallback(this));
        }
    }

    /** A later room snapshot of the open table (someone joined or left): the layout onRoomJoined reads. */
    public final void onRoomJoinData(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.readRoomSnapshot(msg));
    }

    /** Ba Cây: betting opens (see TableScreen.onHandUpdate). */
    public final void handleEventG(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onHandUpdate(msg));
    }

    /** Tài Xỉu board opened, the reply to -45: [byte n] n x {byte door 1 Tài | 2 Xỉu, int session}, the last
     * results oldest first. */
    public final void onGameStatus(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.BetScreen) this.game.ui.taiXiuPopup.content).open(msg));
    }

    public final void handleEventS(Packet msg) {
    }

    public final void onDataL(Packet msg) {
    }

    /** Sâm's declare window: [byte 0][byte seconds] opens it; [byte 1][UTF name] that player declared Sâm and leads. */
    public final void handleEventW(Packet msg) throws IOException {
        if (msg.input.readByte() == 0) {
            byte seconds = msg.input.readByte();
            Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatCleared(seconds));
        } else {
            String name = msg.input.readUTF();
            Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onSeatNotified(name));
        }
    }

    /** Xóc Đĩa re-bet echo (-119): [UTF name][byte n] n x {byte slot, byte 1, byte groups, groups x {byte chip index, int count}}. */
    public final void onDataS(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onTimeout(msg));
    }

    public final void onForward(Packet msg) {
    }

    public final void onStringByte(String text, byte value) {
    }

    /** Tài Xỉu session detail, the reply to -39: [UTF date][byte die] x 3 [short n] n x {byte door, UTF time,
     * UTF name, long stake, long refund}. */
    public final void onResultTable(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.TaiXiuScreen) this.game.ui.taiXiuSessionPopup.content).showSession(msg));
        this.game.ui.taiXiuSessionPopup.show();
    }

    /** Tài Xỉu stakes of the player, newest first: [short n] n x {UTF date, UTF time, byte door, byte result door,
     * long stake, long refund, long paid}. */
    public final void onHistoryTable(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.HistoryContent) this.game.ui.historyWindow.content).showHistory(msg));
    }

    /**
     * The mail box: [short n] n x ([int id][byte 0 unread, 1 read][UTF from][UTF time][UTF content]);
     * the mail button counts the unread ones and rebuilds its list on the next tap.
     */
    public final void onCounter(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.Mail> mails = new java.util.ArrayList<>();
        int unread = 0;
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.Mail mail = new auto.atm.model.Mail();
            // Field use: status is the id, kind the read flag, subject the sender, body the time,
            // and sender the content.
            mail.status = msg.input.readInt();
            mail.kind = msg.input.readByte();
            mail.subject = msg.input.readUTF();
            mail.body = msg.input.readUTF();
            mail.sender = msg.input.readUTF();
            // kind 0 counts as unread; any other value counts as read.
            unread += mail.kind == 0 ? 1 : 0;
            mails.add(mail);
        }
        // Replaces the old list and count; the flag makes AccountPopup rebuild on the next tap.
        GameState.getInstance().animations = mails;
        GameState.getInstance().counter = unread;
        auto.atm.popup.AccountPopup.showPopup = true;
    }

    /**
     * The SMS numbers and the support contacts, sent after log in: the password-change SMS [UTF keyword the text
     * starts with][UTF number it goes to]; the small and then the large SMS top-up, each [UTF syntax the text starts
     * with, before the player's id][UTF number it goes to][int gold it buys], shown on the top-up buttons; then
     * [UTF hotline][UTF fanpage address][UTF support mail], kept in the settings the support popup reads.
     */
    public final void onPhoneData(Packet msg) throws IOException {
        // Field use: playerName and avatarUrl hold the password SMS keyword and number; userName,
        // smallSmsNumber and width hold the small top-up; prefix, suffix and height hold the large
        // one.
        GameState.getInstance().playerName = msg.input.readUTF();
        GameState.getInstance().avatarUrl = msg.input.readUTF();
        GameState.getInstance().userName = msg.input.readUTF();
        GameState.getInstance().smallSmsNumber = msg.input.readUTF();
        GameState.getInstance().width = msg.input.readInt();
        GameState.getInstance().prefix = msg.input.readUTF();
        GameState.getInstance().suffix = msg.input.readUTF();
        GameState.getInstance().height = msg.input.readInt();
        // The three keys take the hotline, the fanpage and the mail, in that order.
        for (String key : new String[] {"phone", "fbfanpage", "mailhotro"}) {
            this.game.preferences.prefs.putString(key, msg.input.readUTF());
        }
        // libgdx Preferences keep changes in memory until flush writes them to storage.
        this.game.preferences.prefs.flush();
        auto.atm.popup.TopUpPanel sms = ((auto.atm.popup.PaymentPopup) this.game.ui.paymentPopup.content).smsPanel;
        Gdx.app.postRunnable(() -> {
            sms.smallTopUpButton.titleLabel.setText(GameState.formatCount(GameState.getInstance().width) + " Gold");
            sms.largeTopUpButton.titleLabel.setText(GameState.formatCount(GameState.getInstance().height) + " Gold");
        });
    }

    public final void onByteInt2(Packet msg) {
    }

    /** The gold after a round at the open table: [byte n] n x ([UTF name][long gold][long gold at the table][bool no bubble]). */
    public final void onStatusChange(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.updateSeatGold(msg));
    }

    /** Tài Xỉu betting closed: [int session][byte die] x 3 [int seconds to the next session]. */
    public final void onRoundResult(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.BetScreen) this.game.ui.taiXiuPopup.content).showDice(msg));
    }

    public final void handleEventY(Packet msg) {
    }

    public final void onUpdatePrompt(String text) {
    }

    /**
     * The in-app products, sent after log in: [short n] n x ([UTF store product id][int gold][int price in VNĐ]),
     * into game.cards (name, x, y); the in-app tab of the payment popup shows a card for each, which buys it.
     */
    public final void onVoteCards(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.Waypoint> products = new java.util.ArrayList<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.Waypoint product = new auto.atm.model.Waypoint();
            // name is the store product id, x the gold and y the price.
            product.name = msg.input.readUTF();
            product.x = msg.input.readInt();
            product.y = msg.input.readInt();
            products.add(product);
        }
        Gdx.app.postRunnable(() -> {
            // Replaced on the render thread, where the panel reads it.
            this.game.cards = products;
            ((auto.atm.popup.PaymentPopup) this.game.ui.paymentPopup.content).goldPanel.setItems(this.game);
        });
    }

    /** The notices: [short n] n x ([UTF title][UTF text]); the lobby shows them when it opens next. */
    public final void onGreeting(Packet msg) throws IOException {
        java.util.Vector<auto.atm.model.Choice> notices = new java.util.Vector<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.Choice notice = new auto.atm.model.Choice();
            // id is the notice's position in the list, from 0.
            notice.id = notices.size();
            notice.label = msg.input.readUTF();
            notice.value = msg.input.readUTF();
            notices.add(notice);
        }
        GameState.getInstance().tasks = notices;
        Gdx.app.postRunnable(() -> ((auto.atm.popup.HistoryDialog) this.game.ui.noticesPopup.content).setNotices(notices));
        auto.atm.hud.HomeScreen.resetRequested = true;
    }

    /** Xóc Đĩa double echo (-124): [UTF name][byte n] n x {byte slot}. */
    public final void onDataR(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onKickReceived(msg));
    }

    public final void handleEventX(Packet msg) {
    }

    /** Xóc Đĩa bet echo (-108): [UTF name][byte slot][long stake][int chip index]. */
    public final void onStringByteLong(Packet msg) throws IOException {
        // Every field is read before the post, so the task carries only values.
        String name = msg.input.readUTF();
        byte slot = msg.input.readByte();
        long stake = msg.input.readLong();
        int chip = msg.input.readInt();
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onBetPlaced(name, slot, stake, chip));
    }

    /** Xóc Đĩa cancel echo (-117): [UTF name][6 x long stake dropped]. */
    public final void onDataN(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onDrawReceived(msg));
    }

    /** Xóc Đĩa dealer cancelled a side (-121): [byte 1 odd | 2 even]. */
    public final void onDataP(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onDealResult(msg));
    }

    /** Avatar reply: [int avatar index] now in use. */
    public final void handleEventK(Packet msg) throws IOException {
        GameState.getInstance().statistics.avatarIndex = msg.input.readInt();
        Gdx.app.postRunnable(() -> this.game.ui.lobbyScreen.refreshInfo());
    }

    /** Who can be invited: [short n] n x ([UTF name][UTF display name][long gold]); opens the invite list. */
    public final void onPlayersList(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.Account2> players = new java.util.ArrayList<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            // Java evaluates arguments left to right, so name, display name and gold are read in
            // wire order.
            players.add(new auto.atm.model.Account2(msg.input.readUTF(), msg.input.readUTF(), GameState.formatCount(msg.input.readLong())));
        }
        Gdx.app.postRunnable(() -> this.game.ui.invitePopup.setServerList(players));
    }

    /** Ba Cây: a bet placed (see TableScreen.onRoomInfo). */
    public final void onDataHide(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onRoomInfo(msg));
    }

    public final void onDataO(Packet msg) {
    }

    public final void onChatUpdate(Packet msg) {
    }

    /** The player's own account info, sent after log in and after the account form is saved: [UTF phone] + the stats (readStats). */
    public final void onAccountInfo(Packet msg) throws IOException {
        GameState.getInstance().statistics.phoneNumber = msg.input.readUTF();
        this.readStats(GameState.getInstance().statistics, msg);
    }

    /**
     * A player's stats for the info popup: [long most gold held][UTF date it was reached][UTF wins][UTF losses], the
     * lists "game-count,game-count" naming the same games in the same order.
     */
    private void readStats(auto.atm.model.GameState info, Packet msg) throws IOException {
        // maxCoins is the most gold held, updateTime its date, primaryStat the wins and
        // secondaryStat the losses.
        info.maxCoins = msg.input.readLong();
        info.updateTime = msg.input.readUTF();
        info.primaryStat = msg.input.readUTF();
        info.secondaryStat = msg.input.readUTF();
    }

    public final void onCommand38Success() {
    }

    /** The store switch, sent after log in: [byte] into GameState.maxCount (10 shuts every top-up entry, 0, 3 and 5 hide tabs). */
    public final void onMinimapData(byte value) {
        GameState.getInstance().maxCount = value;
    }

    /** Redeem history, the reply to -75: [short n] n x ([UTF reward][UTF status][UTF "time date"]). */
    public final void onExchangeList(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.Profile> rows = new java.util.ArrayList<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.Profile row = new auto.atm.model.Profile();
            // nickname is the reward, avatar the status, and email the time and date.
            row.nickname = msg.input.readUTF();
            row.avatar = msg.input.readUTF();
            row.email = msg.input.readUTF();
            rows.add(row);
        }
        Gdx.app.postRunnable(() -> this.game.ui.exchangePopup.setHistory(rows));
    }

    /** The ranking: [short n] n x ([UTF name][int avatar][long gold]), best first; rows go into the ranking popup. */
    public final void onItemList(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.ItemData> rows = new java.util.ArrayList<>();
        for (int i = 1, n = msg.input.readShort(); i <= n; i++) {
            auto.atm.model.ItemData row = new auto.atm.model.ItemData();
            // rarity takes the 1-based rank, since the rows arrive best first.
            row.rarity = i;
            row.title = msg.input.readUTF();
            row.quantity = msg.input.readInt();
            row.expireAt = msg.input.readLong();
            rows.add(row);
        }
        // Stored on the read thread; only the popup rebuild is posted.
        this.game.events = rows;
        Gdx.app.postRunnable(() -> {
            auto.atm.hud.RankingPopup popup = this.game.ui.lobbyScreen.infoPanel;
            popup.rankTable.clear();
            for (auto.atm.model.ItemData row : rows) {
                popup.rankTable.add(new auto.atm.hud.RankRow(popup, row)).row();
            }
        });
    }

    /**
     * Transfer reply: to -72 [byte 1][UTF name][long id][long gold][long fee] fills and opens the confirm dialog;
     * to -76 [byte 2][long gold now][UTF message]; a refusal is [byte 0][UTF message].
     */
    public final void onExchangeResult(Packet msg) throws IOException {
        byte status = msg.input.readByte();
        // 1 returns early; 2 also sets the gold before the message; 0 and any other value show
        // only the message.
        if (status == 1) {
            String name = msg.input.readUTF();
            long id = msg.input.readLong();
            long gold = msg.input.readLong();
            long fee = msg.input.readLong();
            Gdx.app.postRunnable(() -> {
                auto.atm.popup.TransferDialog dialog = (auto.atm.popup.TransferDialog) this.game.ui.transferPopup.content;
                dialog.accountLabel.setText(name);
                dialog.idLabel.setText("" + id);
                dialog.goldLabel.setText(GameState.formatCount(gold));
                dialog.feeLabel.setText(GameState.formatCount(fee));
                // Kept for the confirm step, which sends the transfer.
                dialog.recipientId = id;
                dialog.goldAmount = gold;
                this.game.ui.transferPopup.show();
            });
            return;
        }
        if (status == 2) {
            GameState.getInstance().statistics.gold = msg.input.readLong();
        }
        this.showMessage(msg.input.readUTF());
    }

    public final void handleEventO(Packet msg) {
    }

    public final void handleEventQ(Packet msg) {
    }

    /** Tài Xỉu session paid: [long gold], the player's gold after the refund and the winnings. */
    public final void onRoundEnd(Packet msg) throws IOException {
        // LobbyContext.act sees the new gold on its next frame and refreshes.
        GameState.getInstance().statistics.gold = msg.input.readLong();
    }

    /** Tài Xỉu stake taken, the reply to -47: [byte door][long own stake on the door][long gold left]. */
    public final void onPlayerMoney(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.BetScreen) this.game.ui.taiXiuPopup.content).showBet(msg));
    }

    /** The player's gold now, e.g. after a redeem: [long]. */
    public final void onGoldGain(long gold) {
        GameState.getInstance().statistics.gold = gold;
    }

    /** Card top-up reply, to 108: [UTF message]. */
    public final void onChargeStatus(Packet msg) throws IOException {
        this.showMessage(msg.input.readUTF());
    }

    /** The events: [short n] n x ([UTF text][UTF link, "" for none]); they become the pages of the events popup. */
    public final void onDataV(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.ErrorInfo> events = new java.util.ArrayList<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.ErrorInfo event = new auto.atm.model.ErrorInfo();
            // code is the page's position, from 0; message is the text and detail the link.
            event.code = events.size();
            event.message = msg.input.readUTF();
            event.detail = msg.input.readUTF();
            events.add(event);
        }
        GameState.getInstance().effects = events;
        Gdx.app.postRunnable(() -> {
            ((auto.atm.popup.InfoPopup) this.game.ui.eventsPopup.content).tabPanel.setPages(events);
            this.game.ui.lobbyScreen.eventButton.setVisible(true);
        });
    }

    public final void onResetAll() {
    }

    /** Reply to the forgotten-password request: [UTF message], shown to the player. */
    public final void onRecoverPrompt(Packet msg) throws IOException {
        this.showMessage(msg.input.readUTF());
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

    /** Xì Tố: the card of the two the player opens, [byte 0|1]. */
    public final void onCommandMinus94(Packet msg) throws IOException {
        byte card = msg.input.readByte();
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onChipsChanged(card));
    }

    public final void onCommandMinus85(Packet msg) {
    }

    public final void onCommandMinus77(Packet msg) {
    }

    public final void onCommandMinus74(Packet msg) {
    }

    /** Transfer history, the reply to -73: [short n] n x ([long other id][long gold, + in, - out][UTF "date time"]). */
    public final void onCommandMinus73(Packet msg) throws IOException {
        java.util.ArrayList<auto.atm.model.Transaction> rows = new java.util.ArrayList<>();
        for (int i = msg.input.readShort(); i > 0; i--) {
            auto.atm.model.Transaction row = new auto.atm.model.Transaction();
            // id is the other player, timestamp the signed gold amount, and note the date and
            // time.
            row.id = msg.input.readLong();
            row.timestamp = msg.input.readLong();
            row.note = msg.input.readUTF();
            rows.add(row);
        }
        Gdx.app.postRunnable(() -> this.game.ui.transferHistoryPopup.setRankHistory(rows));
    }

    public final void onCommandMinus70(Packet msg) {
    }

    /** The table's new bet, set by its owner: [long bet]; the table shows it. */
    public final void onCommandMinus68(Packet msg) throws IOException {
        // startMillis holds the new bet here.
        GameState.getInstance().startMillis = msg.input.readLong();
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.updateInfoTexts("Phòng "));
    }

    public final void onCommandMinus61(Packet msg) {
    }

    public final void onCommandMinus54(Packet msg) {
    }

    public final void onCommandMinus52(Packet msg) {
    }

    /** Tài Xỉu totals: [long stake on door 1][long stake on door 2][int players on 1][int players on 2]. */
    public final void onCommandMinus40(Packet msg) {
        Gdx.app.postRunnable(() -> ((auto.atm.taixiu.ui.BetScreen) this.game.ui.taiXiuPopup.content).showTotals(msg));
    }

    public final void onIndexTarget(int index, Packet msg) {
    }

    /** A gift: [long gold] offered; claiming it adds it to the shown gold. */
    public final void onCommand12(Packet msg) throws IOException {
        auto.atm.popup.GiftRewardPanel panel = (auto.atm.popup.GiftRewardPanel) this.game.ui.giftPopup.content;
        panel.rewardAmount = msg.input.readLong();
        Gdx.app.postRunnable(() -> {
            panel.rewardLabel.setText(GameState.formatCount(panel.rewardAmount) + " Gold");
            this.game.ui.giftPopup.show();
        });
    }

    /** Account info reply: [UTF text] shown to the player. */
    public final void onCommand13(Packet msg) throws IOException {
        this.showMessage(msg.input.readUTF());
    }

    /**
     * A round starts: [byte n] n x [UTF name] taking part, [byte k] k x [byte card] the player's own hand. At a pot
     * table k = 0 deals the hands face down (all seats show backs; Liêng's are squeezed open, and a later 15 with
     * the cards shows them).
     */
    public final void onCommand15TypeOne(Packet msg) throws IOException {
        // Both counts are single bytes: the names come first, then the cards.
        String[] names = new String[msg.input.readByte()];
        for (int i = 0; i < names.length; i++) {
            names[i] = msg.input.readUTF();
        }
        int[] cards = new int[msg.input.readByte()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = msg.input.readByte();
        }
        // k = 0 restarts the round with face-down hands only at a TableScreen. Anywhere else it
        // starts a game with an empty hand.
        if (cards.length == 0 && this.game.ui.gameScreen instanceof auto.atm.chat.bubble.TableScreen) {
            Gdx.app.postRunnable(() -> this.game.ui.gameScreen.restartRound(names, msg));
            return;
        }
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.startGame(cards, msg, names));
    }

    /** Xì Tố: choose which of two cards to open, [byte seconds][long when the choosing began, in ms]. */
    public final void onCommand15TypeTwo(Packet msg) throws IOException {
        byte seconds = msg.input.readByte();
        long start = msg.input.readLong();
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.onBetUpdated(seconds, start));
    }

    /** Leave reply: the player's name and "" when they left the table (for this player: back to the table list), else the text the table shows. */
    public final void onCommand16(String name, String text) {
        // Non-empty text always wins, even when the name is the player's own.
        if (text.length() > 0) {
            Gdx.app.postRunnable(() -> this.game.ui.banner.show(text));
        } else if (name.equals(GameState.getInstance().statistics.name)) {
            auto.atm.model.GameState.setLeaveRegistered(false);
            Gdx.app.postRunnable(new ExitToLobbyTask(this));
        }
    }

    public final void onCommand19(String first, String second, String third, int value, byte type, long start, long end) {
    }

    /** Ready reply: [byte 1][UTF name] marks that seat ready; [byte 0][UTF why] is shown and the ready button comes back. */
    public final void onCommand25(Packet msg) throws IOException {
        if (msg.input.readByte() == 0) {
            this.showMessage(msg.input.readUTF());
            this.game.ui.gameScreen.readyButton.setVisible(true);
            return;
        }
        String name = msg.input.readUTF();
        // seatIndexOf runs in the posted task, on the render thread.
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.seats[this.game.ui.gameScreen.seatIndexOf(name)].setReady(true));
    }

    /** A round's result at the open table: [byte n] n x ([UTF name][byte result, 1 or 5 won][long amount]). */
    public final void onCommand32(Packet msg) {
        Gdx.app.postRunnable(() -> this.game.ui.gameScreen.readPlayerList(msg));
    }

    /** The owner put this player out of the table; the table list follows. */
    public final void onCommand41TypeOne() {
        this.showMessage("Bạn đã bị chủ bàn mời ra khỏi bàn!");
    }

    /** The owner's kick was refused (not the owner, or during a round). */
    public final void onCommand41TypeTwo() {
        this.showMessage("Không thể mời người chơi này ra khỏi bàn!");
    }

    public final void onCommand45() {
    }

    /** A mail was read: one unread mail fewer on the mail button. */
    public final void onCommand54() {
        // No lower bound: a count of 0 becomes -1.
        GameState.getInstance().counter--;
    }

    /** Lock reply: the text the table shows. */
    public final void onCommand67(String text) {
        Gdx.app.postRunnable(() -> this.game.ui.banner.show(text));
    }

    public final void onCommand71() {
    }

    /** A seated player's info: [UTF name][UTF display name][long id][long gold][int avatar] + the stats (readStats); opens the info popup. */
    public final void onCommand104(Packet msg) throws IOException {
        // A fresh GameState, so viewing another player leaves the shared statistics untouched.
        auto.atm.model.GameState info = new auto.atm.model.GameState();
        info.name = msg.input.readUTF();
        info.nickname = msg.input.readUTF();
        info.id = msg.input.readLong();
        info.gold = msg.input.readLong();
        info.avatarIndex = msg.input.readInt();
        this.readStats(info, msg);
        Gdx.app.postRunnable(() -> this.game.ui.profilePopup.show(info));
    }

    public final void onCommand109(long value) {
    }

    public final void onCommand110(Packet msg) {
    }
}
