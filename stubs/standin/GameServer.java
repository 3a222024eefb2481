package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the game's server, which can't be had here: it listens on this machine, speaks the
 * client's framing (type byte, u16 length, DataOutputStream body), logs every packet it gets and
 * sends, and answers the requests of the jobs written so far. Keep-alives (type 46) get no reply.
 */
public final class GameServer implements Runnable {
    public static final int PORT = 3966;

    private final ServerSocket socket;

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Accepts clients until the socket is closed, each on its own thread. */
    @Override
    public void run() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(new Session(client), "standin-" + client.getPort()).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public void close() throws IOException {
        socket.close();
    }

    static void log(String text) {
        System.out.println("[stand-in] " + text);
    }

    /** One connected client: reads its frames and answers them. */
    static final class Session implements Runnable {
        final Socket client;
        DataOutputStream out;

        Session(Socket client) {
            this.client = client;
        }

        @Override
        public void run() {
            log("connected " + client.getRemoteSocketAddress());
            try (Socket s = client) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = new DataOutputStream(s.getOutputStream());
                while (true) {
                    byte type = in.readByte();
                    byte[] body = new byte[in.readUnsignedShort()];
                    in.readFully(body);
                    log("got " + type + " (" + body.length + " bytes)");
                    handle(type, new DataInputStream(new java.io.ByteArrayInputStream(body)));
                }
            } catch (IOException e) {
                log("disconnected " + client.getRemoteSocketAddress());
            }
        }

        /** Answers one request; each job adds the replies it needs. */
        void handle(byte type, DataInputStream in) throws IOException {
            switch (type) {
                case 46: // keep-alive
                    return;
                default:
                    log("no reply for " + type);
            }
        }

        /** Sends one frame whose body the writer fills. */
        synchronized void send(int type, Body body) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            body.write(new DataOutputStream(bytes));
            out.writeByte(type);
            out.writeShort(bytes.size());
            bytes.writeTo(out);
            out.flush();
            log("sent " + type + " (" + bytes.size() + " bytes)");
        }
    }

    /** Writes a reply's body. */
    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        log("listening on 127.0.0.1:" + server.port());
        server.run();
    }
}
