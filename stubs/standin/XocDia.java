package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's part for Xóc Đĩa (game 9): each table with a player runs rounds on a timer (shake,
 * betting window, stop, the bowl opens on four random coins), keeps each bet and pays by the
 * table's odds: even/odd 1:1, 4 red / 4 white 1:10, 3 red 1 white / 1 red 3 white 1:3. Slots:
 * 0 even, 1 odd, 2 four red, 3 four white, 4 three red, 5 one red. Messages to the table (ids the
 * client's ServerEventHandler reads): -128 [byte secs] wait for the next round, -115 [int secs]
 * shake, -112 [int secs] bets open, -111 [byte secs] bets stop, -92 [int red coins] bowl opens,
 * -125 [byte 0 even|1 odd][byte winning combo slot, 0 none][byte n] n x {UTF name, long won/lost},
 * -126 [UTF results, 0 even 1 odd, oldest first] history, -127 [4 x long] chip values,
 * -116 [UTF dealer, "" for the house], -98 [UTF name][6 x {long table total, long own}] totals;
 * the gold after a round goes as 57.
 */
public final class XocDia {
    /** Seconds of each phase; tests may shorten them. */
    public static int shakeSeconds = 2, betSeconds = 8, stopSeconds = 2, waitSeconds = 9;
    static final int[] ODDS = {1, 1, 10, 10, 3, 3};
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-xocdia");
        thread.setDaemon(true);
        return thread;
    });
    static final Random RANDOM = new Random();

    /** One table's rounds: phase, dealer, this round's and last round's bets, doubles, history. */
    static final class Round {
        final Lobby.Table table;
        /** 0 waiting, 1 shaking, 2 betting, 3 stopped. */
        int phase;
        String dealer = "";
        boolean running;
        final Map<String, long[]> stakes = new HashMap<>();
        /** Each bet as {slot, chip index, stake}. */
        final Map<String, List<long[]>> bets = new HashMap<>();
        final Map<String, List<long[]>> lastBets = new HashMap<>();
        final Map<String, Integer> doubles = new HashMap<>();
        final List<Integer> history = new ArrayList<>();

        Round(Lobby.Table table) {
            this.table = table;
        }

        long[] chips() {
            return new long[] {table.bet, table.bet * 5, table.bet * 10, table.bet * 50};
        }
    }

    static final Map<Lobby.Table, Round> ROUNDS = new ConcurrentHashMap<>();

    static void register() {
        GameServer.on(-108, XocDia::bet);
        GameServer.on(-124, XocDia::doubleBets);
        GameServer.on(-119, XocDia::rebet);
        GameServer.on(-117, XocDia::cancel);
        GameServer.on(-116, XocDia::dealer);
        GameServer.on(-121, XocDia::cancelSide);
        GameServer.on(-82, Tables::leave);
    }

    /** After a join: the house is the dealer, the player gets the chip values and the history, and the table's rounds start. */
    static void joined(Lobby.Table table, GameServer.Session session) throws IOException {
        if (table.game != 9) {
            return;
        }
        Round round = ROUNDS.computeIfAbsent(table, Round::new);
        synchronized (Lobby.class) {
            table.owner = round.dealer;
            Tables.toAll(table, -116, out -> out.writeUTF(round.dealer));
            long[] chips = round.chips();
            session.send(-127, out -> {
                for (long chip : chips) {
                    out.writeLong(chip);
                }
            });
            sendHistory(round, session);
            if (!round.running) {
                round.running = true;
                TIMER.schedule(() -> step(round), 1, TimeUnit.SECONDS);
            }
        }
    }

    static void sendHistory(Round round, GameServer.Session session) throws IOException {
        String results = String.join(",", round.history.stream().map(String::valueOf).toList());
        session.send(-126, out -> out.writeUTF(results));
    }

    static Round roundOf(GameServer.Session session) {
        Lobby.Table table = Tables.tableOf(session);
        return table == null ? null : ROUNDS.get(table);
    }

    /** Runs the next phase of the round and schedules the one after; stops when no one is left at the table. */
    static void step(Round round) {
        try {
            synchronized (Lobby.class) {
                round.table.dropClosed();
                if (round.table.players.stream().noneMatch(p -> p.session != null)) {
                    round.running = false;
                    round.dealer = "";
                    return;
                }
                round.phase = (round.phase + 1) % 4;
                int next = next(round);
                TIMER.schedule(() -> step(round), next, TimeUnit.SECONDS);
            }
        } catch (IOException e) {
            round.running = false;
        }
    }

    /** Sends the phase just begun and gives its length in seconds. */
    static int next(Round round) throws IOException {
        switch (round.phase) {
            case 1 -> {
                round.stakes.clear();
                round.bets.clear();
                round.doubles.clear();
                Tables.toAll(round.table, -115, out -> out.writeInt(shakeSeconds));
                return shakeSeconds;
            }
            case 2 -> {
                Tables.toAll(round.table, -112, out -> out.writeInt(betSeconds));
                for (Lobby.Player p : round.table.players) {
                    if (p.session == null && !p.name.equals(round.dealer)) {
                        place(round, p.name, RANDOM.nextInt(2), 0, round.table.bet);
                    }
                }
                return betSeconds;
            }
            case 3 -> {
                Tables.toAll(round.table, -111, out -> out.writeByte(stopSeconds));
                return stopSeconds;
            }
            default -> {
                open(round, RANDOM.nextInt(2) + RANDOM.nextInt(2) + RANDOM.nextInt(2) + RANDOM.nextInt(2));
                Tables.toAll(round.table, -128, out -> out.writeByte(waitSeconds));
                return waitSeconds;
            }
        }
    }

    /** Opens the bowl on the red coins, pays each bet, and sends the result, the gold and the history. */
    static void open(Round round, int red) throws IOException {
        int side = red % 2;
        int combo = red == 4 ? 2 : red == 0 ? 3 : red == 3 ? 4 : red == 1 ? 5 : 0;
        Tables.toAll(round.table, -92, out -> out.writeInt(red));
        Map<String, Long> won = new HashMap<>();
        long dealerWon = 0;
        for (Map.Entry<String, long[]> e : round.stakes.entrySet()) {
            long sum = 0;
            for (int slot = 0; slot < 6; slot++) {
                long stake = e.getValue()[slot];
                sum += slot == side || slot == combo ? stake * ODDS[slot] : -stake;
            }
            won.put(e.getKey(), sum);
            dealerWon -= sum;
        }
        if (!round.dealer.isEmpty()) {
            won.put(round.dealer, dealerWon);
        }
        won.keySet().removeIf(name -> Tables.player(round.table, name) == null);
        Tables.toAll(round.table, -125, out -> {
            out.writeByte(side);
            out.writeByte(combo);
            out.writeByte(won.size());
            for (Map.Entry<String, Long> e : won.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeLong(e.getValue());
            }
        });
        for (Map.Entry<String, Long> e : won.entrySet()) {
            Lobby.Player p = Tables.player(round.table, e.getKey());
            p.gold += e.getValue();
            if (p.session != null) {
                p.session.account.gold = p.gold;
            }
        }
        Tables.toAll(round.table, 57, out -> {
            out.writeByte(won.size());
            for (Map.Entry<String, Long> e : won.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeLong(Tables.player(round.table, e.getKey()).gold);
                out.writeLong(Tables.player(round.table, e.getKey()).gold);
                out.writeBoolean(true);
            }
        });
        round.history.add(side);
        if (round.history.size() > 32) {
            round.history.remove(0);
        }
        for (Lobby.Player p : round.table.players) {
            if (p.session != null) {
                sendHistory(round, p.session);
            }
        }
        round.lastBets.clear();
        round.lastBets.putAll(round.bets);
        round.phase = 0;
    }

    /** Keeps one bet and tells the table: -108 [UTF name][byte slot][long stake][int chip index]. */
    static void place(Round round, String name, int slot, int chip, long stake) throws IOException {
        round.stakes.computeIfAbsent(name, n -> new long[6])[slot] += stake;
        round.bets.computeIfAbsent(name, n -> new ArrayList<>()).add(new long[] {slot, chip, stake});
        Tables.toAll(round.table, -108, out -> {
            out.writeUTF(name);
            out.writeByte(slot);
            out.writeLong(stake);
            out.writeInt(chip);
        });
    }

    /** Sends each player the table totals and their own stakes per slot: -98. */
    static void sendTotals(Round round) throws IOException {
        long[] totals = new long[6];
        round.stakes.values().forEach(s -> {
            for (int i = 0; i < 6; i++) {
                totals[i] += s[i];
            }
        });
        for (Lobby.Player p : round.table.players) {
            long[] mine = round.stakes.getOrDefault(p.name, new long[6]);
            if (p.session != null) {
                p.session.send(-98, out -> {
                    out.writeUTF(p.name);
                    for (int i = 0; i < 6; i++) {
                        out.writeLong(totals[i]);
                        out.writeLong(mine[i]);
                    }
                });
            }
        }
    }

    /** A refusal: 101 [UTF why]. */
    static void refuse(GameServer.Session session, String why) throws IOException {
        session.send(101, out -> out.writeUTF(why));
    }

    /** Whether the player may bet now: in the betting window and not the dealer; refused otherwise. */
    static boolean mayBet(Round round, GameServer.Session session) throws IOException {
        if (round == null || round.phase != 2 || round.dealer.equals(session.account.name)) {
            refuse(session, "Chưa đến thời gian đặt cược !");
            return false;
        }
        return true;
    }

    /** -108 [byte slot 0..5][long stake]: keeps the bet and echoes it to the table. */
    static void bet(GameServer.Session session, DataInputStream in) throws IOException {
        int slot = in.readByte();
        long stake = in.readLong();
        synchronized (Lobby.class) {
            Round round = roundOf(session);
            if (mayBet(round, session)) {
                long[] chips = round.chips();
                int chip = 4;
                for (int i = 0; i < 4; i++) {
                    chip = chips[i] == stake ? i : chip;
                }
                place(round, session.account.name, slot, chip, stake);
            }
        }
    }

    /** -124 []: doubles the player's stakes, at most 4 times a round; echoes -124 [UTF name][byte n] n x {byte slot} and the totals. */
    static void doubleBets(GameServer.Session session, DataInputStream in) throws IOException {
        synchronized (Lobby.class) {
            Round round = roundOf(session);
            String name = session.account.name;
            if (!mayBet(round, session) || !round.stakes.containsKey(name) || round.doubles.merge(name, 1, Integer::sum) > 4) {
                return;
            }
            long[] stakes = round.stakes.get(name);
            List<Integer> slots = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                if (stakes[i] > 0) {
                    stakes[i] *= 2;
                    slots.add(i);
                }
            }
            round.bets.get(name).addAll(round.bets.get(name).stream().map(long[]::clone).toList());
            Tables.toAll(round.table, -124, out -> {
                out.writeUTF(name);
                out.writeByte(slots.size());
                for (int slot : slots) {
                    out.writeByte(slot);
                }
            });
            sendTotals(round);
        }
    }

    /** -119 []: places last round's bets again; echoes -119 [UTF name][byte n] n x {byte slot, byte 1, byte groups,
     * groups x {byte chip index, int count}} and the totals. */
    static void rebet(GameServer.Session session, DataInputStream in) throws IOException {
        synchronized (Lobby.class) {
            Round round = roundOf(session);
            String name = session.account.name;
            if (!mayBet(round, session) || !round.lastBets.containsKey(name)) {
                return;
            }
            Map<Integer, Map<Integer, Integer>> groups = new HashMap<>();
            for (long[] b : round.lastBets.get(name)) {
                round.stakes.computeIfAbsent(name, n -> new long[6])[(int) b[0]] += b[2];
                round.bets.computeIfAbsent(name, n -> new ArrayList<>()).add(b.clone());
                groups.computeIfAbsent((int) b[0], s -> new HashMap<>()).merge((int) b[1], 1, Integer::sum);
            }
            Tables.toAll(round.table, -119, out -> {
                out.writeUTF(name);
                out.writeByte(groups.size());
                for (Map.Entry<Integer, Map<Integer, Integer>> slot : groups.entrySet()) {
                    out.writeByte(slot.getKey());
                    out.writeByte(1);
                    out.writeByte(slot.getValue().size());
                    for (Map.Entry<Integer, Integer> g : slot.getValue().entrySet()) {
                        out.writeByte(g.getKey());
                        out.writeInt(g.getValue());
                    }
                }
            });
            sendTotals(round);
        }
    }

    /** -117 []: drops the player's bets of this round; echoes -117 [UTF name][6 x long stake dropped] and the totals. */
    static void cancel(GameServer.Session session, DataInputStream in) throws IOException {
        synchronized (Lobby.class) {
            Round round = roundOf(session);
            String name = session.account.name;
            if (!mayBet(round, session)) {
                return;
            }
            long[] dropped = round.stakes.getOrDefault(name, new long[6]);
            round.stakes.remove(name);
            round.bets.remove(name);
            Tables.toAll(round.table, -117, out -> {
                out.writeUTF(name);
                for (long stake : dropped) {
                    out.writeLong(stake);
                }
            });
            sendTotals(round);
        }
    }

    /** -116 []: the player becomes the dealer when there is none, or stops being it; tells the table -116 [UTF dealer]. */
    static void dealer(GameServer.Session session, DataInputStream in) throws IOException {
        synchronized (Lobby.class) {
            Round round = roundOf(session);
            String name = session.account.name;
            if (round == null || !round.dealer.isEmpty() && !round.dealer.equals(name) || round.stakes.containsKey(name)) {
                refuse(session, "Không thể làm cái lúc này !");
                return;
            }
            round.dealer = round.dealer.equals(name) ? "" : name;
            round.table.owner = round.dealer;
            Tables.toAll(round.table, -116, out -> out.writeUTF(round.dealer));
        }
    }

    /** -121 [byte 1 odd | 2 even]: the dealer gives back every bet on that side; tells the table -121 [byte side] and the totals. */
    static void cancelSide(GameServer.Session session, DataInputStream in) throws IOException {
        byte side = in.readByte();
        synchronized (Lobby.class) {
            Round round = roundOf(session);
            if (round == null || !round.dealer.equals(session.account.name) || round.phase != 2) {
                refuse(session, "Chưa đến thời gian đặt cược !");
                return;
            }
            int slot = side == 1 ? 1 : 0;
            round.stakes.values().forEach(s -> s[slot] = 0);
            round.bets.values().forEach(list -> list.removeIf(b -> b[0] == slot));
            Tables.toAll(round.table, -121, out -> out.writeByte(side));
            sendTotals(round);
        }
    }
}
