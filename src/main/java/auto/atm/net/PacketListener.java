/*
 * dispatch hands each packet and its type to handle, printing any exception instead of letting it
 * reach ReadLoop; a type byte above 127 reaches handle as a negative int.
 */
package auto.atm.net;

public abstract class PacketListener
{
	public abstract void onDisconnect();
	
	public final void dispatch(Packet packet) {
		byte type = packet.type;
		try {
			handle(packet, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public abstract void handle(Packet packet, int type);
}
