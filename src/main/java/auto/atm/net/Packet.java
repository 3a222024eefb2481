/*
 * A packet is either outgoing, built from a type with a payload stream to write into, or incoming,
 * built by ReadLoop from a type and received bytes to read from. toBytes frames an outgoing packet
 * as one type byte, a two-byte length and the payload.
 */
package auto.atm.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet
{
    private ByteArrayOutputStream buffer;
    /**
     * Present only for packets built with a type alone; callers write the payload here before
     * calling toBytes.
     */
    public DataOutputStream output;
    private ByteArrayInputStream inputBuffer;
    /**
     * Present only for received packets; it reads the payload ReadLoop copied in.
     */
    public DataInputStream input;
    public byte type;
    
    /**
     * Leaves both streams null and type 0, so toBytes gives just a 3-byte header with length 0.
     */
    public Packet()
    {
        this.buffer = null;
        this.output = null;
        this.inputBuffer = null;
        this.input = null;
    }
    
    public Packet(final byte type) {
        this.buffer = null;
        this.output = null;
        this.inputBuffer = null;
        this.input = null;
        this.type = type;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }
    
    Packet(final byte type, final byte[] data) {
        this.buffer = null;
        this.output = null;
        this.inputBuffer = null;
        this.input = null;
        this.type = type;
        this.inputBuffer = new ByteArrayInputStream(data);
        this.input = new DataInputStream(this.inputBuffer);
    }
    
    /**
     * Type 5 with a 2-byte payload gives 5 bytes: 5, then 0 and 2 as the length, then the payload.
     * The payload must stay under 65536 bytes, since ReadLoop reads the length back with
     * readUnsignedShort.
     */
    public final byte[] toBytes() {
        byte[] bytes = null;
        try {
            int size = 0;
            byte[] data = null;
            if (this.output != null) {
                this.output.flush();
                data = this.buffer.toByteArray();
                size = data.length;
                this.output.close();
            }
            final ByteArrayOutputStream baos = new ByteArrayOutputStream(3 + size);
            final DataOutputStream dos = new DataOutputStream(baos);
            dos.writeByte(this.type);
            dos.writeShort(size);
            if (size > 0) {
                dos.write(data);
            }
            bytes = baos.toByteArray();
            dos.close();
        }
        catch (IOException ex) {}
        // Null after an IOException; send's catch absorbs the resulting failure.
        return bytes;
    }
    
    /**
     * Packets are equal when they have the same class and the same type, whatever their payload.
     */
    @Override
    public final boolean equals(final Object obj) {
    	boolean result = true;
        if (this != obj) {
            if (obj == null)
            	result = false;
            else if(getClass() != obj.getClass())
            	result = false;
            else {
            	result = type == ((Packet)obj).type;
            }
        }
        return result;
    }
}
