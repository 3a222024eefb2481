/*
 * Singleton packet listener that switches on the packet type. It either reads fields itself or
 * passes the packet to the ServerMessageHandler set through setApi, which must happen before the
 * first packet or disconnect. Each case catches its own exceptions and returns, so a malformed
 * packet drops only that message. Table-state types read their numbers on the receiving thread,
 * then post a Runnable through Gdx.app.postRunnable so the GameTable is changed on the libGDX
 * render thread.
 */
package auto.atm.packet;

import auto.atm.core.GameEventListener;
import auto.atm.net.Packet;
import auto.atm.net.PacketListener;

public final class ServerEventHandler extends PacketListener {
    private static ServerEventHandler instance = null;
    private static ServerMessageHandler api;

    @Override
    public final void onDisconnect() {
        api.onStart();
    }

    public static void setApi(ServerMessageHandler listener) {
        api = listener;
    }

    public static ServerEventHandler getInstance() {
        if (instance == null) {
            instance = new ServerEventHandler();
        }

        return instance;
    }

    @Override
    public final void handle(Packet packet, int type) {
        String text;
        switch(type) {
            // Types -109 and -106 hand the whole packet over unread.
            case -109:
                try {
                    api.onStatusPacket(packet);
                    break;
                } catch (Exception e) {
                    return;
                }
            case -106:
                try {
                    api.onNoticePacket(packet);
                    break;
                } catch (Exception e) {
                    return;
                }
            case 5:
                try {
                    // A byte index of -1 ends the message with no string read and no callback.
                    byte index = packet.input.readByte();
                    if (index != -1) {
                        text = packet.input.readUTF();
                        api.onNameIndex(text, index);
                    }
                    break;
                } catch (Exception e) {
                    return;
                }
            case 48:
                try {
                    // The name string is read here, and the packet is passed along so the handler
                    // reads any fields that follow.
                    api.onNamePacket(packet.input.readUTF(), packet);
                    break;
                } catch (Exception e) {
                    return;
                }
            case 58:
                try {
                    // Type 58 reads a string and a byte and discards both, consuming the fields
                    // without forwarding anything.
                    packet.input.readUTF();
                    packet.input.readByte();
                    break;
                } catch (Exception e) {
                    return;
                }
            case 59:
                try {
                    // Three longs, then a string, are read in this order. The packet is passed
                    // too, for any fields after them.
                    long first = packet.input.readLong();
                    long second = packet.input.readLong();
                    long third = packet.input.readLong();
                    text = packet.input.readUTF();
                    api.onRoomData(first, second, third, text, packet);
                    break;
                } catch (Exception e) {
                    return;
                }
            case 60:
                try {
                    api.onLongText(packet.input.readLong(), packet.input.readUTF(), packet);
                    break;
                } catch (Exception e) {
                    return;
                }
            // The Xóc Đĩa round (the stand-in's formats): -128 [byte secs] wait for the next round, -115 [int secs] shake,
            // -112 [int secs] bets open, -111 [byte secs] bets stop, -92 [int red coins] the bowl opens, -125 the result,
            // -126 the history, -127 the chip values, -116 [UTF] the dealer, -98 the bet totals.
            case -128:
            case -115:
            case -112:
            case -92:
            case -116:
                try {
                    // Only the value width differs: -128 reads a byte, -116 reads no number and
                    // uses 0, and the other three read an int. Only -116 then reads the dealer
                    // string; a byte 5 for -128 becomes value 5 and is cast back to byte below.
                    int value = type == -128 ? packet.input.readByte() : type == -116 ? 0 : packet.input.readInt();
                    String dealer = type == -116 ? packet.input.readUTF() : "";
                    auto.atm.chat.bubble.GameTable table = api.game.ui.gameScreen;
                    // Both values are read before posting because the lambda runs later on the
                    // render thread, after this method has returned.
                    com.badlogic.gdx.Gdx.app.postRunnable(() -> {
                        // The default branch here handles only -116, since just these five types
                        // reach this switch.
                        switch (type) {
                            case -128 -> table.onRoomStateChanged((byte) value);
                            case -115 -> table.onTurnChanged(value);
                            case -112 -> table.onRoundChanged(value);
                            case -92 -> table.onSeatChanged(value);
                            default -> table.onOwnerChanged(dealer);
                        }
                    });
                    break;
                } catch (Exception e) {
                    return;
                }
            case -111:
            case -125:
            case -126:
            case -127:
            case -98:
                // These types read nothing here and pass the packet itself into the posted lambda,
                // so its fields are read later on the render thread.
                auto.atm.chat.bubble.GameTable table = api.game.ui.gameScreen;
                com.badlogic.gdx.Gdx.app.postRunnable(() -> {
                    // The default branch handles only -98 of the five types routed here.
                    switch (type) {
                        case -111 -> table.onInviteReceived(packet);
                        case -125 -> table.onSeatNotified(packet);
                        case -126 -> table.onBoardUpdate(packet);
                        case -127 -> table.onPlayerWon(packet);
                        default -> table.onPlayerLost(packet);
                    }
                });
                break;
            default:
        }

    }
}
