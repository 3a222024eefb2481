/*
 * Static helpers that build outbound packets. Each one creates a Packet with a fixed command byte,
 * writes its fields to packet.output in a set order, and hands the packet to the Connection
 * singleton. sendLoginName only builds and returns its packet, and sendLoginRequest passes its
 * packet to connect rather than send. Where the writes and the send share one try block, a failure
 * means nothing is sent. Where only the writes are inside the try, the packet is still sent after
 * the stack trace is printed.
 */
package auto.atm.packet;

import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;

import java.io.IOException;

public final class PacketSender {
    /**
     * Builds command 111 without sending it: the sub-byte 16, then the name string. The caller
     * must send or connect the returned packet.
     */
    public static Packet sendLoginName(String name) {
        Packet packet = new Packet((byte) 111);

        try {
            packet.output.writeByte(16);
            packet.output.writeUTF(name);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Sends command 114 whose whole body is the short 1.
     */
    public static void sendReady() {
        Packet packet = new Packet((byte) 114);

        try {
            packet.output.writeShort(1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Sends command -94 with one byte. Any exception, including one from the send, is caught and
     * ignored, so nothing is printed and the caller is not told.
     */
    public static void sendByteCommand(byte value) {
        try {
            Packet packet = new Packet((byte) -94);
            packet.output.writeByte(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
        }

    }

    /**
     * Sends command -108 as a type byte followed by an eight-byte long. If a write or the send
     * throws, the trace is printed and the packet is not sent.
     */
    public static void sendByteLong(byte type, long value) {
        try {
            Packet packet = new Packet((byte) -108);
            packet.output.writeByte(type);
            packet.output.writeLong(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The command 35 body is type byte, short code, then long value, in that order;
     * TimedActionCallback calls it with value -1. A write error is printed but the packet is still
     * sent.
     */
    public static void sendByteShortLong(byte type, short code, long value) {
        Packet packet = new Packet((byte) 35);

        try {
            packet.output.writeByte(type);
            packet.output.writeShort(code);
            packet.output.writeLong(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Although it takes an int, writeByte keeps only the low eight bits, so 300 goes out under
     * command -56 as 44.
     */
    public static void sendIntByte(int value) {
        try {
            Packet packet = new Packet((byte) -56);
            packet.output.writeByte(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Command -57 carries a four-byte id followed by an eight-byte long. Failures are ignored
     * without any output.
     */
    public static void sendIntLong(int id, long value) {
        try {
            Packet packet = new Packet((byte) -57);
            packet.output.writeInt(id);
            packet.output.writeLong(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
        }

    }

    /**
     * Command -97 with a single long; exceptions are ignored.
     */
    public static void sendLong(long value) {
        try {
            Packet packet = new Packet((byte) -97);
            packet.output.writeLong(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
        }

    }

    /**
     * Clears GameState.failed first, then writes mode, pendingText, statusText, the app version,
     * the byte 16, label, detail, flag, info, extra, suffix and enabled, in that order. The packet
     * goes to connect rather than send. The two texts are stored in GameState only after connect
     * returns, and they are stored even if a write failed.
     */
    public static void sendLoginRequest(String pendingText, String statusText, byte mode, String label, String detail, byte flag, String info, String extra, String suffix, boolean enabled) {
        GameState.getInstance().failed = false;
        Packet packet = new Packet((byte) -81);

        try {
            packet.output.write(mode);
            packet.output.writeUTF(pendingText);
            packet.output.writeUTF(statusText);
            packet.output.writeUTF(AppConfig.appVersion);
            packet.output.write(16);
            packet.output.writeUTF(label);
            packet.output.writeUTF(detail);
            packet.output.write(flag);
            packet.output.writeUTF(info);
            // Only extra is null-checked. A null becomes an empty string, so the field still
            // occupies its slot in the sequence.
            if (extra != null) {
                packet.output.writeUTF(extra);
            } else {
                packet.output.writeUTF("");
            }

            packet.output.writeUTF(suffix);
            packet.output.writeBoolean(enabled);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().connect(packet);
        GameState.getInstance().pendingText = pendingText;
        GameState.getInstance().statusText = statusText;
    }

    /**
     * Signs in with a name and password: mode 1, as LoginState.SIGNED_IN. The device fields are
     * sent empty.
     */
    public static void login(String user, String pass, String extra) {
        // User and pass fill the pendingText and statusText slots, so they are also saved into
        // GameState after connecting.
        sendLoginRequest(user, pass, (byte) 1, "", "", (byte) 0, "", extra, "", false);
    }

    /**
     * Registers a new account with the login packet in mode 2, as LoginState.REGISTERED.
     */
    public static void register(String user, String pass) {
        // Unlike login, extra is passed as an empty string here rather than forwarded from an
        // argument.
        sendLoginRequest(user, pass, (byte) 2, "", "", (byte) 0, "", "", "", false);
    }

    /**
     * Command 4 sends short 1, an int count, then one byte per value. Each int is narrowed to its
     * low eight bits, so {1, 255} is sent as count 2 followed by bytes 01 and FF.
     */
    public static void sendByteArray(int[] values) {
        Packet packet = new Packet((byte) 4);

        try {
            packet.output.writeShort(1);
            byte[] bytes = new byte[values.length];

            for (int index = 0; index < bytes.length; ++index) {
                bytes[index] = (byte) values[index];
            }

            packet.output.writeInt(bytes.length);
            packet.output.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 7: a null matrix sends only the short 0. Otherwise it sends short 1, the row count
     * as one byte, then for each row an int length and its narrowed bytes. For {{1,2},{3}} the
     * body is 1, 2, then 2,1,2, then 1,3; a row count above 127 reads back negative as a signed
     * byte.
     */
    public static void sendIntMatrix(int[][] rows) {
        try {
            Packet packet = new Packet((byte) 7);
            if (rows == null) {
                packet.output.writeShort(0);
            } else {
                packet.output.writeShort(1);
                packet.output.writeByte((byte) rows.length);

                for (int row = 0; row < rows.length; ++row) {
                    byte[] bytes = new byte[rows[row].length];
                    packet.output.writeInt(rows[row].length);

                    for (int column = 0; column < bytes.length; ++column) {
                        bytes[column] = (byte) rows[row][column];
                    }

                    packet.output.write(bytes, 0, bytes.length);
                }
            }

            Connection.getInstance().send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Command 48 with the short 1.
     */
    public static void sendQuery() {
        Packet packet = new Packet((byte) 48);

        try {
            packet.output.writeShort(1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command -121 with one byte; errors are printed and the packet is not sent.
     */
    public static void sendByteOnly(byte value) {
        try {
            Packet packet = new Packet((byte) -121);
            packet.output.writeByte(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same byte-then-long layout as sendByteLong, but under command -47.
     */
    public static void sendByteLongOnly(byte type, long value) {
        try {
            Packet packet = new Packet((byte) -47);
            packet.output.writeByte(type);
            packet.output.writeLong(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Code is written as a short, so only its low 16 bits survive: 70000 is sent as 4464.
     */
    public static void sendShortLong(int code, long value) {
        Packet packet = new Packet((byte) -65);

        try {
            packet.output.writeShort(code);
            packet.output.writeLong(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Like sendByteArray but under command -91 and without the leading short 1: just the int count
     * and the narrowed bytes.
     */
    public static void sendByteArrayNoHeader(int[] values) {
        Packet packet = new Packet((byte) -91);

        try {
            byte[] bytes = new byte[values.length];

            for (int index = 0; index < bytes.length; ++index) {
                bytes[index] = (byte) values[index];
            }

            packet.output.writeInt(bytes.length);
            packet.output.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 59 with one long; exceptions are ignored.
     */
    public static void sendLongOnly(long value) {
        try {
            Packet packet = new Packet((byte) 59);
            packet.output.writeLong(value);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
        }

    }

    /**
     * Command 104 with a single string.
     */
    public static void sendString(String text) {
        Packet packet = new Packet((byte) 104);

        try {
            packet.output.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 16 whose body is the short 0.
     */
    public static void sendEmptyRequest() {
        Packet packet = new Packet((byte) 16);

        try {
            packet.output.writeShort(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 34 carrying one string, the same layout as sendString under a different command
     * byte.
     */
    public static void sendInvite(String text) {
        Packet packet = new Packet((byte) 34);

        try {
            packet.output.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 15 with the short 1, the same body as sendReady and sendQuery.
     */
    public static void sendSignal() {
        Packet packet = new Packet((byte) 15);

        try {
            packet.output.writeShort(1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 66: the short 0, then the text.
     */
    public static void sendStringWithZero(String text) {
        Packet packet = new Packet((byte) 66);

        try {
            packet.output.writeShort(0);
            packet.output.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 25: the short 1, then the byte 1.
     */
    public static void sendFlagOn() {
        Packet packet = new Packet((byte) 25);

        try {
            packet.output.writeShort(1);
            packet.output.writeByte(1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 24: the short 1, then the text; sendStringWithZero uses the same shape with 0 under
     * another command.
     */
    public static void sendStringOne(String text) {
        Packet packet = new Packet((byte) 24);

        try {
            packet.output.writeShort(1);
            packet.output.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command 44 is header only. No try block is needed because nothing is written.
     */
    public static void sendCancel() {
        Packet packet = new Packet((byte) 44);
        Connection.getInstance().send(packet);
    }

    /**
     * Command 60 with the short 1.
     */
    public static void sendStart() {
        Packet packet = new Packet((byte) 60);

        try {
            packet.output.writeShort(1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Connection.getInstance().send(packet);
    }

    /**
     * Command -86 with an empty body. Unlike sendCancel, any exception from send is caught and
     * ignored.
     */
    public static void sendAllCardsHidden() {
        try {
            Packet packet = new Packet((byte) -86);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
        }

    }

    /**
     * Empty-bodied command -82, the packet ClosePanelCallback sends.
     */
    public static void sendBareB() {
        Packet packet = new Packet((byte) -82);
        Connection.getInstance().send(packet);
    }

    /**
     * Command -45 with the int 0 as its body; errors are printed.
     */
    public static void sendZeroInt() {
        try {
            Packet packet = new Packet((byte) -45);
            packet.output.writeInt(0);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
