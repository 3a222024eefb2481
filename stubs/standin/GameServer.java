package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's server, which can't be had here: it listens on this machine, speaks the
 * client's framing (type byte, u16 length, DataOutputStream body), logs every packet it gets and
 * sends, and answers the requests of the jobs written so far. Keep-alives (type 46) get no reply.
 */
public final class GameServer implements Runnable {
    public static final int PORT = 3966;

    /** What answers each request type; each job's part registers its own. */
    static final Map<Byte, Handler> HANDLERS = new HashMap<>();

    static {
        Accounts.register();
        Lobby.register();
        Profile.register();
        TaiXiu.register();
        Money.register();
    }

    /** Registers the answer to one request type. */
    static void on(int type, Handler handler) {
        HANDLERS.put((byte) type, handler);
    }

    private final ServerSocket socket;
    /** The connections accepted, closed with the server. */
    private final List<Socket> clients = new java.util.concurrent.CopyOnWriteArrayList<>();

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
                clients.add(client);
                new Thread(new Session(client), "standin-" + client.getPort()).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Stops accepting and closes every connection; the tables drop their players when next listed. */
    public void close() throws IOException {
        socket.close();
        for (Socket client : clients) {
            client.close();
        }
    }

    static void log(String text) {
        System.out.println("[stand-in] " + text);
    }

    /** One connected client: reads its frames and answers them. */
    static final class Session implements Runnable {
        final Socket client;
        DataOutputStream out;
        /** The account logged in on this connection, or null. */
        Accounts.Account account;
        /** The account the last password recovery on this connection named (the account form that follows is its). */
        String recovering;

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

        /** Answers one request by its registered handler; keep-alives (46) get no reply. */
        void handle(byte type, DataInputStream in) throws IOException {
            Handler handler = HANDLERS.get(type);
            if (handler != null) {
                handler.handle(this, in);
            } else if (type != 46) {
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

    /** Answers one request: reads its body and sends the replies. */
    interface Handler {
        void handle(Session session, DataInputStream in) throws IOException;
    }

    /** Arguments: [port] [name password gold]... accounts to start with. */
    public static void main(String[] args) throws IOException {
        for (int i = 1; i + 2 < args.length; i += 3) {
            Accounts.add(args[i], args[i + 1], Long.parseLong(args[i + 2]));
        }
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        log("listening on 127.0.0.1:" + server.port());
        server.run();
    }
}
