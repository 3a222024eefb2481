/*
 * Opens the connection's socket on its own thread, alternating between two hosts on the configured
 * port with a one-second pause after each failure. On success it installs the socket and streams
 * in Connection under that object's lock, starts ReadLoop and KeepAliveTask threads, and sends the
 * optional login packet. Connection.connect can replace a running task by setting its attempt to
 * 20; that stops the task's retries and makes it discard any socket it still opens.
 */
package auto.atm.net;

import auto.atm.config.AppConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

final class ConnectTask
  implements Runnable
{
  final Connection connection;
  /**
   * Counts tries from 1: odd values use host and even values use fallbackHost.
   */
  int attempt;
  private final String host;
  private final String  fallbackHost;
  private final int port;
  private Packet loginPacket;
  
  ConnectTask(Connection connection, String host,String host2, Packet loginPacket)
  {
    this.connection = connection;
    this.attempt = 1;
    // run only tries while connected is false.
    connection.connected = false;
    
    this.host = host;
    this.fallbackHost = host2;
    this.port = AppConfig.serverPort;

    this.loginPacket = loginPacket;
  }
  
  /**
   * connect is called with no timeout argument, so each try blocks until the socket opens or
   * fails.
   */
  private void openSocket(String host, int port, Packet loginPacket)
    throws IOException
  {
    Socket socket = new Socket();
    socket.setReuseAddress(true);
    socket.connect(new InetSocketAddress(host, port));
    synchronized (connection) {
      // A newer connect set attempt to 20 while this socket was opening: the socket is closed, and
      // the shared one and its streams stay the newer task's.
      if (attempt >= 20) {
        socket.close();
        return;
      }
      connection.socket = socket;
      connection.socket.setKeepAlive(true);
      connection.socket.setTcpNoDelay(true);
    
      // Streams are set before connected turns true and the threads start, because ReadLoop reads
      // input and both loops run only while connected is true.
      connection.out = new DataOutputStream(connection.socket.getOutputStream());
      connection.input = new DataInputStream(connection.socket.getInputStream());
    
      connection.connected = true;
      connection.reader = new ReadLoop(connection);
      connection.writer = new KeepAliveTask(connection, (byte) 0);
    
      new Thread(connection.reader).start();
      new Thread(connection.writer).start();
      // With a null login packet the link is opened without sending anything.
      if (loginPacket != null) {
        connection.send(loginPacket);
      }
    }
  }
  
  @Override
  public final void run() {
    // Allows at most 17 tries, attempt 1 to 17: 9 on host and 8 on fallbackHost.
    while ((this.attempt < 18) && (!this.connection.connected)) {
      try {
        if (attempt % 2 == 1) {
        	openSocket(this.host, this.port, this.loginPacket);
        } else {
        	openSocket(this.fallbackHost, this.port, this.loginPacket);
        }
        // Leaves the loop once openSocket returns, including when it closed a replaced task's
        // socket.
        break;
      }catch (Exception ex) {
        this.attempt += 1;
        try {
          Thread.sleep(1000L);
        }
        catch (InterruptedException localInterruptedException) {}
      }
    }
    // A task that ran out of tries (attempt 18) shuts the connection down; a replaced one (attempt
    // 20 or more) leaves the connection to the newer task.
    if ((!this.connection.connected) && (this.attempt < 20))
    {
      this.connection.disconnect();
    }
  }
}
