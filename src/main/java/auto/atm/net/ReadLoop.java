/*
 * Reads frames while connected: a type byte, an unsigned 16-bit length, then exactly that many
 * bytes, each passed as a Packet to the listener on this thread. Any error ends the loop.
 */
package auto.atm.net;

final class ReadLoop implements Runnable
{
  final Connection connection;
  
  ReadLoop(Connection connection)
  {
    this.connection = connection;
  }
  
  @Override
  public final void run() {
    try {
      while (connection.connected) {
        byte type = connection.input.readByte();

        if(type != 46)
         System.out.println("Read "+ type);
        byte[] data = new byte[connection.input.readUnsignedShort()];
        connection.input.readFully(data);
        
        final Packet packet = new Packet(type, data);
        connection.listener.dispatch(packet);
      }
    }
    catch (Exception ex) {}
    finally
    {
      // Skipped when disconnect has already cleared connected, so onDisconnect runs only for a
      // drop that was not requested.
      if (connection.connected)
      {
        if (connection.listener != null) {
          System.out.println("=====vao disconnect");
          connection.listener.onDisconnect();
        }
        connection.disconnect();
      }
    }
  }
}
