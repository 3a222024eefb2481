/*
 * Decodes a second set of server commands into calls on the shared ServerMessageHandler, reading
 * each packet's fields in the fixed order that the command number implies. Each case catches any
 * Exception, so a short or malformed packet just ends that case without reaching the handler. A
 * leading byte of -1 in commands 4, 5 and 6 marks a packet whose remaining fields are not
 * forwarded.
 */
package auto.atm.packet;

import auto.atm.core.GameEventListener;
import auto.atm.net.Packet;
import auto.atm.net.PacketListener;

public final class CommandHandler extends PacketListener {

    /**
     * Used by every case and by onDisconnect, so it must be assigned before the first packet or
     * disconnect arrives.
     */
    static ServerMessageHandler service;
    static CommandHandler instance;

    @Override
    public final void onDisconnect() {
        service.onStart();
    }

    @Override
    public final void handle(Packet msg, int cmd) {
        // errors while reading a packet are swallowed
        switch (cmd) {
            case -60: try {
                service.onCommandMinus60(msg);
            } catch (Exception e) {
            }
            break;
            case 4: try {
                // A value of -1 reads no strings and reports onEnd. Any other value is passed on
                // as the single element of the int array, after the two strings.
                byte gi = msg.input.readByte();
                if (gi == -1) {
                    service.onEnd();
                    break;
                }
                String n = msg.input.readUTF();
                service.onStringsIntArray(n, msg.input.readUTF(), new int[] { gi });
            } catch (Exception e) {
            }
            break;
            case 5: try {
                byte index = msg.input.readByte();
                if (index != -1) {
                    String n = msg.input.readUTF();
                    service.onNameIndex(n, (int) index);
                }
            } catch (Exception e) {
            }
            break;
            case 6: try {
                byte status = msg.input.readByte();
                if (status != -1) {
                    // Java evaluates arguments left to right, so the first UTF read becomes the
                    // first string argument, and the status byte read earlier goes last.
                    service.onCommand6(msg.input.readUTF(), msg.input.readUTF(), status);
                }
            } catch (Exception e) {
            }
            break;
            case 7: try {
                if (msg.input.readByte() != 0) {
                    String name = msg.input.readUTF();
                    int j = msg.input.readInt();
                    // A negative length throws when the array is created, and the catch below
                    // drops the packet.
                    byte bytes[] = new byte[j];
                    msg.input.read(bytes, 0, j);
                    int indices[] = new int[j];
                    for (int l = 0; l < j; l++) {
                        // Bytes are signed, so each index lies in -128..127, and a raw 0xFF
                        // arrives as -1.
                        indices[l] = bytes[l];
                    }
                    service.onNameIndices(name, indices);
                }
            } catch (Exception e) {
            }
            break;
            case 28: try {
                // The string is only consumed and nothing is forwarded; case 30 does the same with
                // a byte and a string.
                msg.input.readUTF();
            } catch (Exception e) {
            }
            break;
            case 29: try {
                // The layer byte comes first on the wire but is passed last.
                byte layer = msg.input.readByte();
                String first = msg.input.readUTF();
                String second = msg.input.readUTF();
                service.onTripleData(first, second, layer);
            } catch (Exception e) {
            }
            break;
            case 30: try {
                msg.input.readByte();
                msg.input.readUTF();
            } catch (Exception e) {
            }
            break;
            case 31: try {
                String name = msg.input.readUTF();
                String handle = msg.input.readUTF();
                int i = msg.input.readInt();
                int firstValues[] = new int[i];
                for (int j = 0; j < i; j++)
                    firstValues[j] = msg.input.readByte();

                // The second array carries its own count, read after every byte of the first. For
                // example, counts 2 and 1 mean that after the two strings the packet holds an int,
                // 2 bytes, an int and 1 byte.
                int secondValues[] = new int[msg.input.readInt()];
                for (int l = 0; l < secondValues.length; l++)
                    secondValues[l] = msg.input.readByte();

                service.onStringsTwoArrays(name, handle, firstValues, secondValues);
            } catch (Exception e) {
            }
            break;
            case -106: try {
                service.onNoticePacket(msg);
            } catch (Exception e) {
            }
            break;
            default:
                break;
        }
    }
}
