/*
 * Holds the single shared socket link, reached through getInstance. connect gives the opening to a
 * ConnectTask thread, which installs the socket and streams here and starts ReadLoop and
 * KeepAliveTask, while send writes framed packets to the output stream. ConnectTask, ReadLoop and
 * KeepAliveTask all read the connected flag, and disconnect clears it.
 */
package auto.atm.net;

import auto.atm.config.AppConfig;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class Connection
{
  /**
   * getInstance creates this on first call, without synchronization.
   */
  protected static Connection instance;
  OutputStream out = null;
  DataInputStream input = null;
  /**
   * Must be set before a link opens: ReadLoop calls dispatch on it for every packet received.
   */
  public PacketListener listener = null;
  Socket socket = null;
  public boolean connected = false;
  ReadLoop reader = null;
  KeepAliveTask writer = null;
  private ConnectTask connectTask = null;
  /**
   * The packet KeepAliveTask sends, with an empty payload; send and ReadLoop do not log packets of
   * this type.
   */
  Packet keepAlivePacket = new Packet((byte)46);
  /**
   * Only KeepAliveTask changes this: it adds 1 on each pass and resets it after each send.
   */
  int idleTicks = 0;
  
  public static Connection getInstance() {
    if (instance == null) {
      instance = new Connection();
    }
    return instance;
  }
  
  /**
   * Synchronized with ConnectTask's hand-over of a new socket, so a task replaced here while its
   * socket was opening cannot share it any more.
   */
  public final synchronized void connect(Packet packet) {
    if (!connected) {
      try
      {
        // Setting the old task's attempt to 20 ends its retry loop and makes it close any socket
        // it opens afterwards.
        if (connectTask != null) {
          connectTask.attempt = 20;
        }
        // Odd-numbered tries go to the fixed host name, even-numbered ones to
        // AppConfig.serverHost.
        connectTask = new ConnectTask(this, "server.example", AppConfig.serverHost,  packet);
        new Thread(connectTask).start();
        return; 
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    else if (packet != null) {
      // When already connected, the packet is sent straight away; a null packet does nothing here.
      send(packet);
    }
  }
  /**
   * Clearing connected first lets ReadLoop and KeepAliveTask leave their loops, and closing the
   * socket also ends a read that is waiting. Any exception is swallowed, and the call ends with a
   * 100 ms sleep.
   */
  public final void disconnect() {
    try
    {
      this.connected = false;
      if (this.out != null)
      {
        this.out.close();
        this.out = null;
      }
      if (this.input != null)
      {
        this.input.close();
        this.input = null;
      }
      if (this.socket != null)
      {
        this.socket.close();
        this.socket = null;
      }
      System.gc();
      Thread.sleep(100L);
    }
    catch (Exception localException) {}
  }
  
  /**
   * Writes one framed packet and flushes it. Any failure, including a null out before the first
   * connect, is swallowed after a second flush attempt, so callers never see an error.
   */
  public final void send(Packet packet)
  {
    try
    {
    	if(packet.type != 46){
    		System.out.println("send "+ packet.type);
            
    	}
      byte[] bytes = packet.toBytes();
      this.out.write(bytes);
      this.out.flush();
    }
    catch (Exception e) {
	    try {
	      this.out.flush();
	    } catch (Exception localException) {
	    }
    }
  }
}
