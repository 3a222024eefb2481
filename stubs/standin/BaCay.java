// Part of the stand-in game server: Ba Cây rounds (game 4).
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's Ba Cây rounds (game 4), started as MauBinh starts them. The table's owner deals
 * and the others bet against it: betting opens for betSeconds, -87 [byte secs] to a player who
 * bets, [byte -1][byte secs] to the owner. A bet is 59 [long amount], twice to ten times the
 * table's bet, and all see -88 [byte 1][UTF name][long amount]; 59 [long 0] bets nothing and sits
 * the round out, as does a player who has not bet when the time is up. A stand-in player bets twice
 * the table's bet at once. Then the owner and those who bet are dealt three cards each (15) and
 * reveal them (-86 []); when all have, or after revealSeconds, the hands are scored: three of a
 * rank "Sáp" (100), 10 points with the ace of diamonds (99; card 26, taking the suits in the order
 * spades, clubs, diamonds, hearts), else the points (the ranks summed, J Q K as 0, the last digit,
 * 0 as 10). A player who scores more than the owner wins their bet from the owner, else loses it.
 * The results are 32, with each one's score (an int after the amount), and 57.
 */
public final class BaCay {
    /** Seconds to bet and to reveal; tests may change them. */
    public static int betSeconds = 10, revealSeconds = 10;
    static final Map<Lobby.Table, Round> ROUNDS = new HashMap<>();
    /** The scores of the round being settled, in the order of its players, for Tables' result. */
    static int[] scores;

    static final class Round {
        final Lobby.Table table;
        final Map<Lobby.Player, Long> bets = new HashMap<>();
        final List<Lobby.Player> revealed = new ArrayList<>();
        /** The owner, then who bet, once dealt. */
        List<Lobby.Player> playing;

        Round(Lobby.Table table) {
            this.table = table;
        }
    }

    static void register() {
        MauBinh.on(59, 4, BaCay::bet);
        MauBinh.on(-86, 4, BaCay::reveal);
    }

    /** Opens the betting at the table. */
    static void open(Lobby.Table table) throws IOException {
        Round round = new Round(table);
        ROUNDS.put(table, round);
        for (Lobby.Player p : table.players) {
            boolean owner = p.name.equals(table.owner);
            if (p.session != null) {
                p.session.send(-87, out -> {
                    if (owner) {
                        out.writeByte(-1);
                    }
                    out.writeByte(betSeconds);
                });
            }
            if (!owner && p.session == null) {
                placeBet(round, p, table.bet * 2);
            }
        }
        MauBinh.later(betSeconds, () -> deal(round));
        if (round.bets.size() == table.players.size() - 1) {
            deal(round);
        }
    }

    static void placeBet(Round round, Lobby.Player p, long amount) throws IOException {
        round.bets.put(p, amount);
        if (amount > 0) {
            Tables.toAll(round.table, -88, out -> {
                out.writeByte(1);
                out.writeUTF(p.name);
                out.writeLong(amount);
            });
        }
    }

    /** 59 [long amount]: a bet, or 0 for none, while betting is open. */
    static void bet(GameServer.Session session, DataInputStream in) throws IOException {
        long amount = in.readLong();
        Lobby.Table table = Tables.tableOf(session);
        Round round = ROUNDS.get(table);
        Lobby.Player me = Tables.player(table, session.account.name);
        if (round != null && round.playing == null && !me.name.equals(table.owner) && !round.bets.containsKey(me)
                && (amount == 0 || amount >= table.bet * 2 && amount <= table.bet * 10)) {
            placeBet(round, me, amount);
            if (round.bets.size() == table.players.size() - 1) {
                deal(round);
            }
        }
    }

    static void deal(Round round) {
        Lobby.Table table = round.table;
        if (round.playing != null || ROUNDS.get(table) != round) {
            return;
        }
        round.playing = new ArrayList<>(List.of(Tables.player(table, table.owner)));
        for (Lobby.Player p : table.players) {
            if (round.bets.getOrDefault(p, 0L) > 0) {
                round.playing.add(p);
            }
        }
        try {
            if (round.playing.size() < 2) {
                ROUNDS.remove(table);
                MauBinh.next(table, 3);
                return;
            }
            MauBinh.deal(table, round.playing, 3, out -> { });
            round.playing.stream().filter(p -> p.session == null).forEach(round.revealed::add);
            MauBinh.later(revealSeconds, () -> settle(round));
            if (round.revealed.size() == round.playing.size()) {
                settle(round);
            }
        } catch (IOException e) {
            GameServer.log("Ba Cây deal: " + e);
        }
    }

    /** -86 []: the player has revealed their cards. */
    static void reveal(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = ROUNDS.get(table);
        Lobby.Player me = Tables.player(table, session.account.name);
        if (round != null && round.playing != null && round.playing.contains(me) && !round.revealed.contains(me)) {
            round.revealed.add(me);
            if (round.revealed.size() == round.playing.size()) {
                settle(round);
            }
        }
    }

    static int score(int[] hand) {
        if (Arrays.stream(hand).map(c -> c % 13).distinct().count() == 1) {
            return 100;
        }
        int points = Arrays.stream(hand).map(c -> c % 13 + 1 > 10 ? 0 : c % 13 + 1).sum() % 10;
        return points > 0 ? points : Arrays.stream(hand).anyMatch(c -> c == 26) ? 99 : 10;
    }

    static void settle(Round round) {
        Lobby.Table table = round.table;
        if (ROUNDS.get(table) != round) {
            return;
        }
        ROUNDS.remove(table);
        List<Lobby.Player> playing = round.playing;
        byte[] results = new byte[playing.size()];
        long[] amounts = new long[playing.size()];
        long[] net = new long[playing.size()];
        int[] scored = playing.stream().mapToInt(p -> score(p.hand)).toArray();
        int dealer = 0;
        for (int i = 1; i < playing.size(); i++) {
            long bet = round.bets.getOrDefault(playing.get(i), 0L);
            boolean won = scored[i] > scored[dealer];
            net[i] += won ? bet : -bet;
            net[dealer] -= won ? bet : -bet;
            amounts[i] = won ? 2 * bet : 0;
            amounts[dealer] += won ? 0 : 2 * bet;
        }
        for (int i = 0; i < playing.size(); i++) {
            playing.get(i).gold += net[i];
            results[i] = (byte) (net[i] > 0 ? 1 : 0);
        }
        try {
            scores = scored;
            Tables.result(table, playing, results, amounts);
        } catch (IOException e) {
            GameServer.log("Ba Cây results: " + e);
        }
        MauBinh.next(table, 5);
    }
}
