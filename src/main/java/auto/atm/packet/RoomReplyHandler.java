/*
 * Singleton packet listener that decodes two reply types and forwards their fields to the static
 * ServerMessageHandler in api. The api field must be assigned before any packet or disconnect
 * arrives, and a disconnect calls api.onStart. A read failure ends handling with no callback made.
 */
package auto.atm.packet;

import auto.atm.core.GameEventListener;
import auto.atm.net.Packet;
import auto.atm.net.PacketListener;

public final class RoomReplyHandler extends PacketListener {
    static ServerMessageHandler api;
    private static RoomReplyHandler instance;

    @Override
    public final void onDisconnect() {
        api.onStart();
    }

    public static RoomReplyHandler getInstance() {
        if (instance == null) {
            instance = new RoomReplyHandler();
        }

        return instance;
    }

    @Override
    public final void handle(Packet packet, int type) {
        int length;
        String name;
        switch(type) {
            case 4:
                try {
                    // An int of -1 means the list is cleared. Otherwise a name, an int length,
                    // that many raw bytes and a second string follow.
                    if (packet.input.readInt() == -1) {
                        api.onCleared();
                    } else {
                        name = packet.input.readUTF();
                        length = packet.input.readInt();
                        byte[] bytes = new byte[length];
                        packet.input.read(bytes, 0, length);
                        int[] values = new int[length];

                        // Bytes are widened with their sign, so 0xFF becomes -1 in values.
                        for(int index = 0; index < length; ++index) {
                            values[index] = bytes[index];
                        }

                        api.onNameTextValues(name, packet.input.readUTF(), values);
                    }
                    break;
                } catch (Exception e) {
                    return;
                }
            case 48:
                try {
                    // Type 48 reads two strings in order and passes them as a pair.
                    api.onTextPair(packet.input.readUTF(), packet.input.readUTF());
                    break;
                } catch (Exception e) {
                    return;
                }
            default:
        }

    }
}
