package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's part for the lobby jobs: each game's tables, made the first time the game is
 * chosen (choose a game 8, refresh 44), and joining one (-65).
 */
final class Lobby {
    /** Seats at a table of each game id (the client's table screens have as many). */
    static final Map<Integer, Integer> SEATS = Map.of(0, 4, 1, 4, 2, 5, 3, 4, 4, 5, 5, 5, 6, 4, 8, 5, 9, 10, 11, 2);
    static final String[] STAND_INS = {"Lan", "Minh", "Hoa", "Tuan", "Mai", "Long", "Cuc", "Dung", "Hai", "Thu"};

    /** One seated player; session is null for a stand-in player. */
    static final class Player {
        final String name;
        final String nickname;
        final int avatar;
        final GameServer.Session session;
        byte seat;
        long gold;
        boolean ready;
        /** The cards dealt in the round being played, none outside a round. */
        int[] hand = new int[0];
        /** Registered to leave when the round ends. */
        boolean leaving;
        /** Seated to keep a lone player company. */
        boolean company;

        Player(String name, String nickname, int avatar, long gold, GameServer.Session session) {
            this.name = name;
            this.nickname = nickname;
            this.avatar = avatar;
            this.gold = gold;
            this.session = session;
        }
    }

    /** One table: number, bet, minimum and maximum gold, seats, lock, owner and the players. */
    static final class Table {
        final int game;
        final short number;
        long bet;
        final long minGold;
        final long maxGold;
        final int seats;
        boolean locked;
        String owner = "";
        /** 0 waiting, 1 playing. */
        byte state;
        final List<Player> players = new ArrayList<>();

        Table(int game, int number, long bet, int standIns, boolean locked) {
            this.game = game;
            this.number = (short) number;
            this.bet = bet;
            this.minGold = bet * 10;
            this.maxGold = bet * 100;
            this.seats = SEATS.get(game);
            this.locked = locked;
            for (int i = 0; i < Math.min(standIns, seats); i++) {
                seat(new Player(STAND_INS[i], STAND_INS[i], i + 1, bet * 200, null));
                players.get(i).ready = true;
            }
        }

        /** Seats the player on the first free seat; the first one seated owns the table. */
        void seat(Player player) {
            for (byte s = 0; s < seats; s++) {
                byte free = s;
                if (players.stream().noneMatch(p -> p.seat == free)) {
                    player.seat = s;
                    break;
                }
            }
            players.add(player);
            if (owner.isEmpty()) {
                owner = player.name;
            }
        }

        /** Players whose connection has closed have left; a stand-in player seated as company leaves with the last player. */
        void dropClosed() {
            players.removeIf(p -> p.session != null && p.session.client.isClosed());
            boolean alone = players.stream().noneMatch(p -> p.session != null);
            players.removeIf(p -> p.company && alone);
            if (players.stream().noneMatch(p -> p.name.equals(owner))) {
                owner = players.isEmpty() ? "" : players.get(0).name;
            }
        }

        /** The room snapshot: [byte state][UTF owner][byte n][int turn secs][bool no ready], then per player
         * [UTF name][UTF nickname][UTF avatar url][int avatar][byte seat][long gold][bool ready][long score]. */
        void writeSnapshot(DataOutputStream out) throws IOException {
            out.writeByte(state);
            out.writeUTF(owner);
            out.writeByte(players.size());
            out.writeInt(20);
            out.writeBoolean(false);
            for (Player p : players) {
                out.writeUTF(p.name);
                out.writeUTF(p.nickname);
                out.writeUTF("");
                out.writeInt(p.avatar);
                out.writeByte(p.seat);
                out.writeLong(p.gold);
                out.writeBoolean(p.ready);
                out.writeLong(0);
            }
        }
    }

    /** The tables of each game id. */
    static final Map<Integer, List<Table>> GAMES = new ConcurrentHashMap<>();
    /** The game each connection chose last. */
    static final Map<GameServer.Session, Integer> CHOSEN = new ConcurrentHashMap<>();

    static void register() {
        GameServer.on(8, Lobby::chooseGame);
        GameServer.on(44, Lobby::refresh);
        GameServer.on(-65, Lobby::join);
        Tables.register();
        XocDia.register();
    }

    /** Each game's tables: an empty one, one with a player, a full one, a locked one, one too rich for a new account. */
    static List<Table> tables(int game) {
        List<Table> tables = GAMES.computeIfAbsent(game, g -> List.of(new Table(g, 1, 100, 0, false),
                new Table(g, 2, 500, 1, false), new Table(g, 3, 1000, 10, false), new Table(g, 4, 1000, 1, true),
                new Table(g, 5, 50000, 2, false)));
        tables.forEach(Table::dropClosed);
        return tables;
    }

    /** The table list: [short n] n x ([short number][long bet][long min gold][long max gold][byte players][byte seats][byte locked]). */
    static void writeTables(DataOutputStream out, List<Table> tables) throws IOException {
        out.writeShort(tables.size());
        for (Table t : tables) {
            out.writeShort(t.number);
            out.writeLong(t.bet);
            out.writeLong(t.minGold);
            out.writeLong(t.maxGold);
            out.writeByte(t.players.size());
            out.writeByte(t.seats);
            out.writeByte(t.locked ? 1 : 0);
        }
    }

    /** 8 [byte game]: answers 8 [byte game] + the table list. */
    static synchronized void chooseGame(GameServer.Session session, DataInputStream in) throws IOException {
        int game = in.readByte();
        CHOSEN.put(session, game);
        List<Table> tables = tables(game);
        session.send(8, out -> {
            out.writeByte(game);
            writeTables(out, tables);
        });
    }

    /** 44 []: answers 44 + the table list of the chosen game. */
    static synchronized void refresh(GameServer.Session session, DataInputStream in) throws IOException {
        List<Table> tables = tables(CHOSEN.getOrDefault(session, 0));
        session.send(44, out -> writeTables(out, tables));
    }

    /**
     * -65 [short table][long buy-in, -1 for none]: seats the player and answers 3 (no buy-in) or -65
     * (buy-in) [byte 1][byte seats][short table][long bet][long min gold][long max gold] + the room
     * snapshot; a refusal is 3 [byte 0][UTF] or -65 [byte 0][int][UTF], too little gold -65 [byte -1][UTF].
     */
    static synchronized void join(GameServer.Session session, DataInputStream in) throws IOException {
        short number = in.readShort();
        long buyIn = in.readLong();
        int type = buyIn == -1 ? 3 : -65;
        Table table = tables(CHOSEN.getOrDefault(session, 0)).stream().filter(t -> t.number == number).findFirst().orElse(null);
        Accounts.Account account = session.account;
        String refusal = table == null ? "Bàn không tồn tại!" : table.players.size() >= table.seats ? "Bàn đã đủ người!"
                : table.locked ? "Bàn đã khóa!" : null;
        if (refusal == null && (account.gold < table.minGold || buyIn > account.gold)) {
            String message = "Bạn không đủ tiền để vào bàn này!";
            session.send(type, out -> {
                out.writeByte(type == 3 ? 0 : -1);
                out.writeUTF(message);
            });
            return;
        }
        if (refusal != null) {
            session.send(type, out -> {
                out.writeByte(0);
                if (type == -65) {
                    out.writeInt(0);
                }
                out.writeUTF(refusal);
            });
            return;
        }
        table.seat(new Player(account.name, account.nickname, account.avatar, buyIn == -1 ? account.gold : buyIn, session));
        if (table.players.size() == 1) {
            Player company = new Player(STAND_INS[1], STAND_INS[1], 2, table.bet * 200, null);
            company.company = true;
            company.ready = true;
            table.seat(company);
        }
        session.send(type, out -> {
            out.writeByte(1);
            out.writeByte(table.seats);
            out.writeShort(table.number);
            out.writeLong(table.bet);
            out.writeLong(table.minGold);
            out.writeLong(table.maxGold);
            table.writeSnapshot(out);
        });
        Tables.sendSnapshot(table, session);
        XocDia.joined(table, session);
    }
}
