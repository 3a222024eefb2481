package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's part for the jobs at a game table that every game shares: ready (25), start (15),
 * leave (16), lock (66), kick (41), the table's bet (-68), a player's info (104) and chat (24). The seated players see the
 * table change through a new room snapshot (-100), a round's result (32) and the gold after it (57).
 */
public final class Tables {
    /** Cards in a hand of each game id, dealt at the start from a shuffled deck of 52. */
    /** Shuffles the deck; a test may seed it to deal the same cards. */
    public static final java.util.Random DECK = new java.util.Random();
    static final Map<Integer, Integer> HAND = Map.of(0, 9, 1, 13, 2, 2, 3, 13, 4, 3, 5, 3, 6, 10, 8, 2, 11, 13);

    static void register() {
        GameServer.on(25, Tables::ready);
        GameServer.on(15, Tables::start);
        GameServer.on(16, Tables::leave);
        GameServer.on(66, Tables::lock);
        GameServer.on(41, Tables::kick);
        GameServer.on(104, Tables::info);
        GameServer.on(24, Tables::chat);
        GameServer.on(-68, Tables::bet);
        Phom.register();
        PotGames.register();
        TienLen.register();
        MauBinh.register();
    }

    /** Answers the request where the sender's table passes the test, and elsewhere by the handler registered before. */
    static void on(int type, java.util.function.Predicate<Lobby.Table> at, GameServer.Handler handler) {
        GameServer.Handler before = GameServer.HANDLERS.get((byte) type);
        GameServer.on(type, (session, in) -> {
            Lobby.Table table = tableOf(session);
            if (table != null && at.test(table)) {
                handler.handle(session, in);
            } else if (before != null) {
                before.handle(session, in);
            }
        });
    }

    /** The table the connection sits at, or null. */
    static Lobby.Table tableOf(GameServer.Session session) {
        return Lobby.GAMES.values().stream().flatMap(List::stream)
                .filter(t -> t.players.stream().anyMatch(p -> p.session == session)).findFirst().orElse(null);
    }

    static Lobby.Player player(Lobby.Table table, String name) {
        return table.players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    /** Sends to every connected player at the table. */
    static void toAll(Lobby.Table table, int type, GameServer.Body body) throws IOException {
        for (Lobby.Player p : new ArrayList<>(table.players)) {
            if (p.session != null && !p.session.client.isClosed()) {
                p.session.send(type, body);
            }
        }
    }

    /** -100 + the room snapshot, to every player at the table but the one given. */
    static void sendSnapshot(Lobby.Table table, GameServer.Session except) throws IOException {
        for (Lobby.Player p : new ArrayList<>(table.players)) {
            if (p.session != null && p.session != except && !p.session.client.isClosed()) {
                p.session.send(-100, table::writeSnapshot);
            }
        }
    }

    /** Seats the player out of the table: 16 [short 0][UTF name][UTF ""] and the table list (44) to them, the snapshot to the rest. */
    static void unseat(Lobby.Table table, Lobby.Player player) throws IOException {
        table.players.remove(player);
        table.dropClosed();
        player.session.send(16, out -> {
            out.writeShort(0);
            out.writeUTF(player.name);
            out.writeUTF("");
        });
        List<Lobby.Table> tables = Lobby.tables(table.game);
        player.session.send(44, out -> Lobby.writeTables(out, tables));
        sendSnapshot(table, null);
    }

    /** 25 [short 1][byte 1]: answers all 25 [byte 1][UTF name]; during a round or short of gold 25 [byte 0][UTF why]. */
    static synchronized void ready(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = tableOf(session);
        Lobby.Player me = player(table, session.account.name);
        String refusal = table.state == 1 ? "Bàn đang chơi, xin chờ ván sau!" : me.gold < table.bet ? "Bạn không đủ tiền để chơi tiếp!" : null;
        if (refusal != null) {
            session.send(25, out -> {
                out.writeByte(0);
                out.writeUTF(refusal);
            });
            return;
        }
        me.ready = true;
        toAll(table, 25, out -> {
            out.writeByte(1);
            out.writeUTF(me.name);
        });
    }

    /**
     * 15 [short 1] from the owner: the owner, the ready players and the stand-in players (always ready) take part; each is dealt its hand
     * and gets 15 [byte 1][byte n] n x [UTF name] [byte k] k x [byte card] (k = 0 for a player not
     * taking part). A refusal is 15 [byte 0][UTF why].
     */
    static synchronized void start(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = tableOf(session);
        List<Lobby.Player> playing = new ArrayList<>();
        table.players.stream().filter(p -> p.ready || p.session == null || p.name.equals(table.owner)).forEach(playing::add);
        String refusal = !table.owner.equals(session.account.name) ? "Bạn không phải chủ bàn!"
                : table.state == 1 ? "Bàn đang chơi!" : playing.size() < 2 ? "Chưa đủ người sẵn sàng để bắt đầu!" : null;
        if (refusal != null) {
            session.send(15, out -> {
                out.writeByte(0);
                out.writeUTF(refusal);
            });
            return;
        }
        List<Integer> deck = new ArrayList<>();
        for (int c = 0; c < 52; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, DECK);
        int size = HAND.get(table.game);
        table.state = 1;
        for (Lobby.Player p : table.players) {
            p.ready = false;
            p.hand = new int[playing.contains(p) ? size + (table.game == 0 && p == playing.get(0) ? 1 : 0) : 0];
            for (int i = 0; i < p.hand.length; i++) {
                p.hand[i] = deck.remove(0);
            }
            sendHand(p, playing, table.game == 5 ? new int[0] : p.hand, out -> { }); // Liêng deals face down (PotGames)
        }
        if (table.game == 0) {
            Phom.begin(table, playing, deck);
        } else if (table.game == 1 || table.game == 6 || table.game == 11) {
            TienLen.begin(table, playing);
        } else if (table.game == 2 || table.game == 5 || table.game == 8) {
            PotGames.begin(table, playing, deck);
        }
    }

    /** To a connected player: 15 [byte 1][byte n] n x [UTF name][byte k] k x [byte card], then the tail. */
    static void sendHand(Lobby.Player p, List<Lobby.Player> playing, int[] cards, GameServer.Body tail) throws IOException {
        if (p.session != null) {
            p.session.send(15, out -> {
                out.writeByte(1);
                out.writeByte(playing.size());
                for (Lobby.Player q : playing) {
                    out.writeUTF(q.name);
                }
                out.writeByte(cards.length);
                for (int card : cards) {
                    out.writeByte(card);
                }
                tail.write(out);
            });
        }
    }

    /**
     * Closes the round at the table of the named player by a plain rule (the card games' own rules
     * come with their issues): the one holding the highest card wins the bet from each other player
     * who took part. Sends 32 [byte n] n x ([UTF name][byte 1 won | 0 lost][long amount]), then 57
     * [byte n] n x ([UTF name][long gold][long gold at the table][bool false]); a player who
     * registered to leave then leaves; at a buy-in table one left with less than the bet gets -97 [].
     */
    public static synchronized void settle(String playerName) throws IOException {
        Lobby.Table table = Lobby.GAMES.values().stream().flatMap(List::stream)
                .filter(t -> t.state == 1 && player(t, playerName) != null).findFirst().get();
        List<Lobby.Player> playing = new ArrayList<>();
        table.players.stream().filter(p -> p.hand.length > 0).forEach(playing::add);
        Lobby.Player winner = Collections.max(playing, (a, b) -> Integer.compare(max(a.hand), max(b.hand)));
        long[] paid = new long[playing.size()];
        for (int i = 0; i < paid.length; i++) {
            Lobby.Player p = playing.get(i);
            paid[i] = p == winner ? 0 : Math.min(table.bet, p.gold);
            p.gold -= paid[i];
            winner.gold += paid[i];
        }
        byte[] results = new byte[paid.length];
        for (int i = 0; i < paid.length; i++) {
            results[i] = (byte) (playing.get(i) == winner ? 1 : 0);
            paid[i] = playing.get(i) == winner ? java.util.Arrays.stream(paid).sum() : paid[i];
        }
        GameServer.log("round settled, " + winner.name + " has " + winner.gold);
        result(table, playing, results, paid);
    }

    /**
     * Sends a round's results (see settle) with each one's gold after it, and unseats who registered to leave; each
     * one's record counts the round (1 or 5 won) and the players get their account info again (-104).
     */
    static void result(Lobby.Table table, List<Lobby.Player> playing, byte[] results, long[] amounts) throws IOException {
        table.state = 0;
        for (int i = 0; i < results.length; i++) {
            Profile.record(playing.get(i).name, playing.get(i).gold, table.game, results[i] == 1 || results[i] == 5);
            if (playing.get(i).session != null && !playing.get(i).session.client.isClosed()) {
                Profile.sendAccountInfo(playing.get(i).session);
            }
        }
        playing.forEach(p -> p.hand = new int[0]);
        toAll(table, 32, out -> {
            out.writeByte(playing.size());
            for (int i = 0; i < amounts.length; i++) {
                out.writeUTF(playing.get(i).name);
                out.writeByte(results[i]);
                out.writeLong(amounts[i]);
                if (table.game == 4) {
                    out.writeInt(BaCay.scores[i]);
                }
            }
        });
        toAll(table, 57, out -> {
            out.writeByte(playing.size());
            for (Lobby.Player p : playing) {
                if (p.session != null) {
                    p.session.account.gold = p.gold;
                }
                out.writeUTF(p.name);
                out.writeLong(p.gold);
                out.writeLong(p.gold);
                out.writeBoolean(false);
            }
        });
        for (Lobby.Player p : playing) {
            if (p.session != null && p.gold < table.bet && (table.game == 2 || table.game == 5 || table.game == 8)) {
                p.session.send(-97, out -> { });
            }
            if (p.leaving) {
                unseat(table, p);
            }
        }
    }

    static int max(int[] hand) {
        return java.util.Arrays.stream(hand).max().getAsInt();
    }

    /**
     * 16 [short 0]: leaves the table (see unseat); a player in a round registers to leave, or takes
     * it back, and gets 16 [short 0][UTF name][UTF what the table shows].
     */
    static synchronized void leave(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = tableOf(session);
        Lobby.Player me = player(table, session.account.name);
        if (me.hand.length == 0) {
            unseat(table, me);
            return;
        }
        me.leaving = !me.leaving;
        session.send(16, out -> {
            out.writeShort(0);
            out.writeUTF(me.name);
            out.writeUTF(me.leaving ? "Bạn đã đăng ký rời bàn khi hết ván." : "Bạn đã hủy đăng ký rời bàn.");
        });
    }

    /** 66 [short 0][UTF "khoa" to lock, "" to open] from the owner: answers 67 [UTF what the table shows]. */
    static synchronized void lock(GameServer.Session session, DataInputStream in) throws IOException {
        in.readShort();
        String lock = in.readUTF();
        Lobby.Table table = tableOf(session);
        boolean owner = table.owner.equals(session.account.name);
        if (owner) {
            table.locked = lock.equals("khoa");
        }
        session.send(67, out -> out.writeUTF(!owner ? "Bạn không phải chủ bàn!" : table.locked ? "Bàn đã khóa." : "Bàn đã mở khóa."));
    }

    /** 41 [UTF name] from the owner, outside a round: the player gets 41 [byte 1] and leaves (see unseat); else the owner gets 41 [byte 2]. */
    static synchronized void kick(GameServer.Session session, DataInputStream in) throws IOException {
        String name = in.readUTF();
        Lobby.Table table = tableOf(session);
        Lobby.Player target = player(table, name);
        if (!table.owner.equals(session.account.name) || table.state == 1 || target == null || target.session == session) {
            session.send(41, out -> out.writeByte(2));
            return;
        }
        if (target.session == null) {
            table.players.remove(target);
            sendSnapshot(table, null);
            return;
        }
        target.session.send(41, out -> out.writeByte(1));
        unseat(table, target);
    }

    /** -68 [long bet] from the owner: the table takes the bet and every player at it gets -68 [long bet]. */
    static synchronized void bet(GameServer.Session session, DataInputStream in) throws IOException {
        long bet = in.readLong();
        Lobby.Table table = tableOf(session);
        if (!table.owner.equals(session.account.name)) {
            return;
        }
        table.bet = bet;
        toAll(table, -68, out -> out.writeLong(bet));
    }

    /** 104 [UTF name]: answers 104 [UTF name][UTF display name][long id][long gold][int avatar] + the record (Profile.writeRecord) of that player at the table. */
    static synchronized void info(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Player p = player(tableOf(session), in.readUTF());
        session.send(104, out -> {
            out.writeUTF(p.name);
            out.writeUTF(p.nickname);
            out.writeLong(p.session != null ? p.session.account.id : 0);
            out.writeLong(p.gold);
            out.writeInt(p.avatar);
            Profile.writeRecord(out, p.name, p.gold);
        });
    }

    /** 24 [short 1][UTF text]: passes the line on to the table as 24 [UTF sender][UTF text][bool false]. */
    static synchronized void chat(GameServer.Session session, DataInputStream in) throws IOException {
        in.readShort();
        String text = in.readUTF();
        toAll(tableOf(session), 24, out -> {
            out.writeUTF(session.account.name);
            out.writeUTF(text);
            out.writeBoolean(false);
        });
    }
}
