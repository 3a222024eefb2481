/*
 * Routes the main stream of server commands by number. Each case either passes the whole packet to
 * a ServerMessageHandler method or first reads a few leading fields and passes those values.
 * Several commands write timing and layout fields straight into the GameState singleton before
 * notifying the service, and some only consume or ignore their payload. Commands with no matching
 * case go to an optional fallback listener. Only IOException is caught and printed; any other
 * exception from reading or from the service leaves handle.
 */
package auto.atm.packet;

import auto.atm.core.GameEventListener;
import auto.atm.core.GameState;
import auto.atm.net.Packet;
import auto.atm.net.PacketListener;

import java.io.IOException;

public final class MainPacketHandler extends PacketListener {

    static MainPacketHandler instance;
    /**
     * Target of every forwarded call and of onDisconnect. It must be set before packets arrive,
     * because a null here raises a NullPointerException that the IOException catch does not cover.
     */
    static ServerMessageHandler service;
    /**
     * Receives every command that matches no case; while it is null, such packets are dropped.
     */
    private static PacketListener fallbackHandler;

    /**
     * Replaces any earlier fallback, and passing null turns forwarding off.
     */
    public static void setFallbackHandler(PacketListener handler) {fallbackHandler = null; fallbackHandler = handler;}


    int retries = 0;

    @Override
    public final void onDisconnect() {
        service.onStart();
    }

    @Override
    public final void handle(Packet msg, int cmd) {
        // Nothing runs after the switch, so return and break in the cases below both end handling
        // the same way.
        try {
            // The case labels are not in numeric order and default sits in the middle. Java
            // matches by value, so the position of a label has no effect on which case runs.
            switch(cmd) {
                case -59:
                    service.handleEventV(msg);
                    return;

                case -80:
                    service.handleEventJ(msg);
                    return;

                case -38:
                    // Sub-byte 0 shows the message text sent by the server. Any other value shows
                    // a fixed built-in message and reads nothing more.
                    if (msg.input.readByte() == 0) {
                        service.onErrorShow(msg.input.readUTF());
                    } else {
                        service.onErrorShow("B\u1ea1n \u0111\u00e3 \u0111\u0103ng k\u00fd t\u00e0i kho\u1ea3n ph\u1ee5 th\u00e0nh c\u00f4ng !");
                    }
                    return;
                case -90:
                    service.handleEventE(msg);
                    return;
                case -58:
                    service.onPlayerRank(msg);
                    return;
                case -43:
                    service.onStatusSimple(msg);
                    return;
                case -96:
                    service.handleEventB(msg);
                    return;
                case -91:
                    service.onStringFlag(msg.input.readUTF());
                    return;
                case -122:
                    service.onByteInt3(msg);
                    return;
                case -97:
                    service.onWithdraw();
                    return;
                case -100:
                    service.onRoomJoinData(msg);
                    return;
                case -87:
                    service.handleEventG(msg);
                    return;
                case -45:
                    service.onGameStatus(msg);
                    return;
                case -62:
                    service.handleEventS(msg);
                    return;
                case -110:
                    service.onDataL(msg);
                    return;
                case -56:
                    service.handleEventW(msg);
                    return;
                case -119:
                    service.onDataS(msg);
                    return;
                case 33:
                    service.onForward(msg);
                    return;
                case -89:
                    // The string is read before the byte because arguments are evaluated left to
                    // right, which matches the field order on the wire.
                    service.onStringByte(msg.input.readUTF(), msg.input.readByte());
                    return;
                case -39:
                    service.onResultTable(msg);
                    return;
                case -44:
                    service.onHistoryTable(msg);
                    return;
                case 55:
                    service.onCounter(msg);
                    return;
                case 22:
                    service.onPhoneData(msg);
                    return;
                case -105:
                    service.onByteInt2(msg);
                    return;
                case 57:
                    service.onStatusChange(msg);
                    return;
                case -46:
                    service.onRoundResult(msg);
                    return;
                case -71:
                    service.handleEventY(msg);
                    return;
                case -93:
                    service.onUpdatePrompt(msg.input.readUTF());
                    return;
                case -101:
                    service.onVoteCards(msg);
                    return;
                case -103:
                    service.onGreeting(msg);
                    return;
                case -124:
                    service.onDataR(msg);
                    return;
                // Nothing has been read in this branch, so the fallback receives the packet
                // unconsumed.
                default:
                    // 디스패처가 등록되어 있으면 커스텀으로 넘기기
                    if (fallbackHandler != null) {
                        fallbackHandler.dispatch(msg);
                    }
                    return;

                case -53:
                    service.handleEventX(msg);
                    return;
                case -108:
                    service.onStringByteLong(msg);
                    return;
                case -117:
                    service.onDataN(msg);
                    return;
                case -121:
                    service.onDataP(msg);
                    return;
                case -65:
                    // The command variable is reused for the sub-type byte, and the original
                    // command number is lost after this line. Sub-type 1 loads timing, -1 shows a
                    // money prompt, 0 skips an int and shows an error, and any other value does
                    // nothing.
                    cmd = msg.input.readByte();
                    if (cmd == 1) {
                        // The field order is fixed: a byte for rows, a short for speed, then three
                        // longs for startMillis, limit and deadline.
                        GameState.getInstance().rows = msg.input.readByte();
                        GameState.getInstance().speed = msg.input.readShort();
                        GameState.getInstance().startMillis = msg.input.readLong();
                        GameState.getInstance().limit = msg.input.readLong();
                        GameState.getInstance().deadline = msg.input.readLong();
                        // elapsedTime and startTime are seeded from the values just read; for
                        // example, a limit of 60000 makes elapsedTime 60000. handleEventR then
                        // reads whatever follows deadline.
                        GameState.getInstance().elapsedTime = GameState.getInstance().limit;
                        GameState.getInstance().startTime = GameState.getInstance().deadline;
                        service.handleEventR(msg);
                        return;
                    }

                    if (cmd == -1) {
                        service.onMoneyPrompt(msg.input.readUTF());
                        return;
                    }

                    if (cmd == 0) {
                        // The int is discarded, and only the message reaches onErrorShow.
                        msg.input.readInt();
                        service.onErrorShow(msg.input.readUTF());
                    }
                    return;

                // These commands are accepted and ignored; their payload is never read.
                case -86:
                case -37:
                case 1:
                case 10:
                case 14:
                case 26:
                case 37:
                case 42:
                case 46:
                case 52:
                case 53:
                case 64:
                case 65:
                case 70:
                case 103:
                case 113:
                    return;
                case -78:
                    service.handleEventK(msg);
                    return;
                case 114:
                    service.onPlayersList(msg);
                    return;
                case 20:
                    // One string is consumed before hiding, so the packet is fully read.
                    msg.input.readUTF();
                    service.onHide();
                    return;
                case 44:
                    // The short is read first, so onSortedCards receives the packet positioned
                    // after it.
                    service.onSortedCards(msg.input.readShort(), msg);
                    return;
                case -88:
                    service.onDataHide(msg);
                    return;
                case -120:
                    service.onDataO(msg);
                    return;
                case -114:
                    service.onChatUpdate(msg);
                    return;
                case -104:
                    service.onAccountInfo(msg);
                    return;
                case 38:
                    // 0 means failure and carries a message; any other byte means success and
                    // reads nothing more.
                    if (msg.input.readByte() == 0) {
                        service.onCommand38Failed(msg.input.readUTF());
                    } else {
                        service.onCommand38Success();
                    }
                    return;
                case -118:
                    // The first UTF read becomes the first argument.
                    service.onNamePair(msg.input.readUTF(), msg.input.readUTF());
                    return;
                case 68:
                    service.onMinimapData(msg.input.readByte());
                    return;
                case -75:
                    service.onExchangeList(msg);
                    break;
                case 51:
                    service.onItemList(msg);
                    break;
                case -76:
                    service.onExchangeResult(msg);
                    break;
                case -63:
                    // Only an int is read, and no service call follows.
                    GameState.getInstance().spacing = msg.input.readInt();
                    break;
                case -69:
                    service.handleEventO(msg);
                    break;
                case -67:
                    service.handleEventQ(msg);
                    break;
                case -42:
                    service.onRoundEnd(msg);
                    break;
                case -47:
                    service.onPlayerMoney(msg);
                    break;
                case 0:
                    // Status 1 hands the rest of the packet to onLoginSuccess. Any other status
                    // skips one string and reports the status byte itself; for example, 2 becomes
                    // onIndex(2).
                    byte status = msg.input.readByte();
                    if (status == 1) {
                        service.onLoginSuccess(msg);
                    } else {
                        msg.input.readUTF();
                        service.onIndex(status);
                    }
                    return;
                case 40:
                    msg.input.readByte();
                    return;
                case 24:
                    String first = msg.input.readUTF();
                    String second = msg.input.readUTF();
                    // The boolean that follows the two strings is consumed but not passed on.
                    msg.input.readBoolean();
                    service.onTwoStrings(first, second);
                    return;
                case 9:
                    service.onGoldGain(msg.input.readLong());
                    return;
                case 11:
                    // Depending on the flag, either a string or a short follows, and both are
                    // discarded.
                    if (msg.input.readByte() == 0) {
                        msg.input.readUTF();
                    } else {
                        msg.input.readShort();
                    }
                    return;
                case 43:
                    msg.input.readByte();
                    return;
                case 3:
                    // Flag 1 uses the same five-field timing layout as sub-type 1 of -65, then
                    // passes the rest of the packet to onInsufficientFunds. Any other flag carries
                    // only a name string.
                    if (msg.input.readByte() == 1) {
                        GameState.getInstance().rows = msg.input.readByte();
                        GameState.getInstance().speed = msg.input.readShort();
                        GameState.getInstance().startMillis = msg.input.readLong();
                        GameState.getInstance().limit = msg.input.readLong();
                        GameState.getInstance().deadline = msg.input.readLong();
                        GameState.getInstance().elapsedTime = GameState.getInstance().limit;
                        GameState.getInstance().startTime = GameState.getInstance().deadline;
                        service.onInsufficientFunds(msg);
                    } else {
                        service.onName(msg.input.readUTF());
                    }
                    return;
                case 107:
                    service.onChargeStatus(msg);
                    return;
                case 69:
                    service.onDataV(msg);
                    return;
                case -82:
                    service.onResetAll();
                    return;
                case -83:
                    // Unlike commands 3 and -65, view 1 reads only rows, speed and startMillis, so
                    // limit, deadline, elapsedTime and startTime keep their earlier values. The
                    // view byte is printed to standard output.
                    byte view = msg.input.readByte();
                    System.out.println("View:" + view);
                    if (view == 1) {
                        GameState.getInstance().rows = msg.input.readByte();
                        GameState.getInstance().speed = msg.input.readShort();
                        GameState.getInstance().startMillis = msg.input.readLong();
                        service.handleEventI(msg);
                    } else {
                        service.onName(msg.input.readUTF());
                    }
                    return;
                case 111:
                    service.onRecoverPrompt(msg);
                    return;
                case -95:
                    service.handleEventC(msg);
                    return;
                case 105:
                    msg.input.readLong();
                    return;
                case -123:
                    // The handlers from here to -40 each receive the whole packet unread.
                    service.onCommandMinus123(msg);
                    return;
                case -113:
                    service.onCommandMinus113(msg);
                    return;
                case -107:
                    service.onCommandMinus107(msg);
                    return;
                case -102:
                    service.onCommandMinus102(msg);
                    return;
                case -99:
                    service.onCommandMinus99(msg);
                    return;
                case -94:
                    service.onCommandMinus94(msg);
                    return;
                case -85:
                    service.onCommandMinus85(msg);
                    return;
                case -77:
                    service.onCommandMinus77(msg);
                    return;
                case -74:
                    service.onCommandMinus74(msg);
                    return;
                case -73:
                    service.onCommandMinus73(msg);
                    return;
                case -70:
                    service.onCommandMinus70(msg);
                    return;
                case -68:
                    service.onCommandMinus68(msg);
                    return;
                case -61:
                    service.onCommandMinus61(msg);
                    return;
                case -54:
                    service.onCommandMinus54(msg);
                    return;
                case -52:
                    service.onCommandMinus52(msg);
                    return;
                case -40:
                    service.onCommandMinus40(msg);
                    return;
                case 2:
                    // A short of -1 means hide and skips one string. Any other index is passed
                    // along with the packet, positioned after the short.
                    short index = msg.input.readShort();
                    if (index == -1) {
                        msg.input.readUTF();
                        service.onHide();
                    } else {
                        service.onIndexTarget(index, msg);
                    }
                    return;
                case 8:
                    service.onCommand8(msg);
                    return;
                case 12:
                    service.onCommand12(msg);
                    return;
                case 13:
                    service.onCommand13(msg);
                    return;
                case 15:
                    // The type is printed to standard output; types outside 0..2 read nothing
                    // further.
                    byte type = msg.input.readByte();
                    System.out.println("=========by===" + type);
                    if (type == 0) {
                        service.onCommand15Message(msg.input.readUTF());
                    } else if (type == 1) {
                        service.onCommand15TypeOne(msg);
                    } else if (type == 2) {
                        service.onCommand15TypeTwo(msg);
                    }
                    return;
                case 16:
                    // The leading short is skipped, and the two strings are passed in the order
                    // they are read.
                    msg.input.readShort();
                    service.onCommand16(msg.input.readUTF(), msg.input.readUTF());
                    return;
                case 18:
                    // A string, a byte and a short are read and the values dropped, so this case
                    // only consumes the packet.
                    msg.input.readUTF();
                    msg.input.readByte();
                    new StringBuilder().append(msg.input.readShort());
                    return;
                case 19:
                    msg.input.readShort();
                    // After the skipped short, the arguments are read in order: three strings, an
                    // int, a byte and two longs.
                    service.onCommand19(msg.input.readUTF(), msg.input.readUTF(), msg.input.readUTF(), msg.input.readInt(),
                            msg.input.readByte(), msg.input.readLong(), msg.input.readLong());
                    return;
                case 23:
                    msg.input.readUTF();
                    return;
                case 25:
                    service.onCommand25(msg);
                    return;
                case 27:
                    msg.input.readUTF();
                    msg.input.readUTF();
                    msg.input.readUTF();
                    return;
                case 32:
                    service.onCommand32(msg);
                    return;
                case 34:
                    // Flag 0 consumes one string. Otherwise the fields are read only while
                    // GameState.visible is true; when it is false, the rest of the packet stays
                    // unread and no call is made.
                    if (msg.input.readByte() == 0) {
                        msg.input.readUTF();
                        return;
                    }
                    if (GameState.getInstance().visible) {
                        service.onCommand34(msg.input.readUTF(), msg.input.readUTF(), msg.input.readByte(),
                                msg.input.readShort(), msg.input.readLong(), msg.input.readLong(), msg.input.readLong());
                    }
                    return;
                case 41:
                    // Sub-type 1 or 2 picks the callback, and other values are ignored.
                    switch (msg.input.readByte()) {
                        case 1:
                            service.onCommand41TypeOne();
                            break;
                        case 2:
                            service.onCommand41TypeTwo();
                            break;
                        default:
                            break;
                    }
                    return;
                case 45:
                    service.onCommand45();
                    return;
                case 54:
                    service.onCommand54();
                    return;
                case 63:
                    // A short follows only when the flag byte is 0.
                    if (msg.input.readByte() == 0) {
                        msg.input.readShort();
                    }
                    return;
                case 67:
                    service.onCommand67(msg.input.readUTF());
                    return;
                case 71:
                    service.onCommand71();
                    return;
                case 101:
                    service.onErrorShow(msg.input.readUTF());
                    return;
                case 104:
                    service.onCommand104(msg);
                    return;
                case 106:
                    msg.input.readUTF();
                    msg.input.readUTF();
                    return;
                case 109:
                    msg.input.readUTF();
                    // The string is skipped, and only the long reaches onCommand109.
                    service.onCommand109(msg.input.readLong());
                    return;
                case 110:
                    service.onCommand110(msg);
                    return;
            }
        } catch (IOException e) {
            // The stack trace is printed and handle returns normally, leaving the rest of that
            // packet unprocessed.
            e.printStackTrace();
        }
    }
}
