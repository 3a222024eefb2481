/*
 * Writes two packets with Packet.toBytes into one byte stream, hands that stream to a Connection
 * as its input, and runs ReadLoop on the calling thread. A listener collects every packet handed
 * to it and flags a disconnect. The checks then read the first packet's fields back in the order
 * they were written, and confirm that the second packet, which has no body, reads as empty.
 */
package auto.atm.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A packet the client writes is read back, field by field, by the read loop's framing. */
class PacketFramingTest {

    @Test
    void readLoopReadsBackWhatToBytesWrote() throws Exception {
        // The fields have different widths: one byte, a UTF string with its own length prefix,
        // then two, eight and one bytes. A framing that got any length wrong would shift every
        // read below.
        Packet login = new Packet((byte) -81);
        login.output.writeByte(1);
        login.output.writeUTF("player1");
        login.output.writeShort(-2);
        login.output.writeLong(123456789012L);
        login.output.writeBoolean(true);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        wire.write(login.toBytes());
        // A packet with an empty body follows. It shows that an empty packet is framed too, and
        // that reading the first packet stops at its own end.
        wire.write(new Packet((byte) 46).toBytes());

        Connection connection = new Connection();
        List<Packet> received = new ArrayList<>();
        // A one-element array lets the anonymous listener set the flag, since it can only capture
        // effectively final locals.
        boolean[] lost = new boolean[1];
        connection.listener = new PacketListener() {
            @Override
            public void onDisconnect() {
                lost[0] = true;
            }

            @Override
            public void handle(Packet packet, int type) {
                received.add(packet);
            }
        };
        connection.input = new DataInputStream(new ByteArrayInputStream(wire.toByteArray()));
        connection.connected = true;
        // run is called on this thread, so the assertions below only execute after the loop has
        // returned.
        new ReadLoop(connection).run();

        assertEquals(2, received.size());
        Packet read = received.get(0);
        assertEquals(-81, read.type);
        assertEquals(1, read.input.readByte());
        assertEquals("player1", read.input.readUTF());
        assertEquals(-2, read.input.readShort());
        assertEquals(123456789012L, read.input.readLong());
        assertTrue(read.input.readBoolean());
        // No bytes remain, so the body held exactly the written fields and nothing of the next
        // packet.
        assertEquals(0, read.input.available());
        assertEquals(46, received.get(1).type);
        assertEquals(0, received.get(1).input.available());
        // the end of the stream is a loss the client did not ask for
        assertTrue(lost[0]);
    }
}
