/*
 * Sends the connection's keep-alive packet while the link is up. Each 200 ms pass adds 1 to
 * idleTicks, and a send happens once it exceeds 5, on every sixth pass or roughly every 1.2 s. The
 * byte constructor argument is ignored.
 */
package auto.atm.net;

final class KeepAliveTask
  implements Runnable
{
  final Connection connection;
  
  private KeepAliveTask(Connection connection)
  {
    this.connection = connection;
  }
  
  KeepAliveTask(Connection connection, byte marker)
  {
    this(connection);
  }
  
  @Override
  public final void run() {
    while (connection.connected) {
      try {
        if (connection.idleTicks > 5) {
          connection.send(connection.keepAlivePacket);
          connection.idleTicks = 0;
        }
        connection.idleTicks += 1;
        Thread.sleep(200L);
      }
      catch (Exception ex) {}
    }
  }
}
