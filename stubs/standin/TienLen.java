// Part of the stand-in game server: the rounds of Tiến lên (game 1), Tiến lên solo (11) and Sâm (6).
package standin;

import auto.atm.combo.ArrayUtil;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Begun by Tables' start. A card's rank is id % 13 (0 is the three, 11 the ace, 12 the two) and
 * its suit id / 13. The holder of the lowest card leads; each in turn beats the last play with a
 * play of its kind (4) or passes (48) and sits out until the pile is cleared, which happens when
 * the turn comes back to the last player. In Sâm a window opens first (-56) in which a player may
 * declare to play out the whole hand unbeaten. A stand-in player plays the lowest play that beats
 * (leading: the longest holding its lowest card) or passes, and never declares. The round ends when
 * a hand is empty, or when a declarer is beaten.
 */
final class TienLen {
    static final Map<Lobby.Table, Round> ROUNDS = new HashMap<>();

    static final class Round {
        final List<Lobby.Player> order;
        final Set<Lobby.Player> passed = new HashSet<>();
        final Set<Lobby.Player> answered = new HashSet<>();
        int[] pile = new int[0];
        Lobby.Player now;
        Lobby.Player last;
        Lobby.Player declarer;
        boolean window;

        Round(List<Lobby.Player> order) {
            this.order = order;
        }
    }

    static void register() {
        Tables.on(4, ROUNDS::containsKey, TienLen::play);
        Tables.on(48, ROUNDS::containsKey, TienLen::pass);
        Tables.on(-56, ROUNDS::containsKey, TienLen::declare);
    }

    /** Seconds of Sâm's declare window. */
    static final int WINDOW = 15;

    /** After the deal: 48 [UTF ""][UTF who leads]; in Sâm first -56 [byte 0][byte seconds] opens the window, which the server closes (see windowOver). */
    static void begin(Lobby.Table table, List<Lobby.Player> playing) throws IOException {
        Round round = new Round(playing);
        ROUNDS.put(table, round);
        round.now = playing.stream().min((a, b) -> Integer.compare(key(sorted(a.hand)[0]), key(sorted(b.hand)[0]))).get();
        round.window = table.game == 6;
        if (round.window) {
            playing.stream().filter(p -> p.session == null).forEach(round.answered::add);
            Tables.toAll(table, -56, out -> {
                out.writeByte(0);
                out.writeByte(WINDOW);
            });
            LATER.schedule(() -> windowOver(table, round), WINDOW, TimeUnit.SECONDS);
            return;
        }
        turn(table, round);
    }

    static void turn(Lobby.Table table, Round round) throws IOException {
        Tables.toAll(table, 48, out -> {
            out.writeUTF("");
            out.writeUTF(round.now.name);
        });
        run(table, round);
    }

    /** 4 [short 1][int n] n x [byte card]: the play, or 4 [int -1] to the player if it is refused. */
    static synchronized void play(GameServer.Session session, DataInputStream in) throws IOException {
        in.readShort();
        int[] cards = new int[in.readInt()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = in.readByte();
        }
        Lobby.Table table = Tables.tableOf(session);
        Round round = ROUNDS.get(table);
        if (table.state != 1 || round.window || round.now.session != session || ArrayUtil.subtract(cards, round.now.hand).length > 0
                || ArrayUtil.distinct(cards).length != cards.length || !beats(table.game == 6, cards, round.pile)) {
            session.send(4, out -> out.writeInt(-1));
            return;
        }
        move(table, round, cards);
        run(table, round);
    }

    /** 48 [short 1]: the player passes (not when leading: refused as a play). */
    static synchronized void pass(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = ROUNDS.get(table);
        if (table.state != 1 || round.window || round.now.session != session || round.pile.length == 0) {
            session.send(4, out -> out.writeInt(-1));
            return;
        }
        passFor(table, round);
        run(table, round);
    }

    /** -56 [byte 1 declare | 0 skip] in Sâm's window: a declarer leads at once, -56 [byte 1][UTF name]; when all skipped, the turn as begun. */
    static synchronized void declare(GameServer.Session session, DataInputStream in) throws IOException {
        byte declared = in.readByte();
        Lobby.Table table = Tables.tableOf(session);
        Round round = ROUNDS.get(table);
        Lobby.Player p = Tables.player(table, session.account.name);
        if (table.state != 1 || !round.window || !round.order.contains(p) || !round.answered.add(p)) {
            return;
        }
        if (declared == 1) {
            round.window = false;
            round.declarer = round.now = p;
            Tables.toAll(table, -56, out -> {
                out.writeByte(1);
                out.writeUTF(p.name);
            });
        } else if (round.answered.size() == round.order.size()) {
            round.window = false;
            turn(table, round);
        }
    }

    /** The window is over: a player who has not answered skips, and the turn comes as begun. */
    static synchronized void windowOver(Lobby.Table table, Round round) {
        if (ROUNDS.get(table) != round || table.state != 1 || !round.window) {
            return;
        }
        round.window = false;
        try {
            turn(table, round);
        } catch (IOException e) {
            GameServer.log("turn not sent: " + e);
        }
    }

    /** Stand-in players take their turns a moment apart, as the table shows each play. */
    static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-tienlen");
        thread.setDaemon(true);
        return thread;
    });

    /** A stand-in player's turn comes after a moment; a connected player's is waited for. */
    static void run(Lobby.Table table, Round round) {
        if (table.state == 1 && !round.window && round.now.session == null) {
            LATER.schedule(() -> standIn(table, round), 300, TimeUnit.MILLISECONDS);
        }
    }

    static synchronized void standIn(Lobby.Table table, Round round) {
        if (ROUNDS.get(table) != round || table.state != 1) {
            return;
        }
        int[] best = null;
        int[] hand = sorted(round.now.hand);
        for (int mask = 1; mask < 1 << hand.length; mask++) {
            int[] cards = new int[Integer.bitCount(mask)];
            for (int i = 0, k = 0; i < hand.length; i++) {
                if ((mask >> i & 1) == 1) {
                    cards[k++] = hand[i];
                }
            }
            boolean lead = round.pile.length == 0;
            if (beats(table.game == 6, cards, round.pile) && (!lead || cards[0] == hand[0]) && (best == null || (lead ? cards.length > best.length
                    : cards.length < best.length || cards.length == best.length && key(cards[cards.length - 1]) < key(best[best.length - 1])))) {
                best = cards;
            }
        }
        try {
            if (best == null) {
                passFor(table, round);
            } else {
                move(table, round, best);
            }
        } catch (IOException e) {
            GameServer.log("stand-in move not sent: " + e);
        }
        run(table, round);
    }

    /** 4 [int cards left][UTF name][int n] n x [byte card][UTF next, "" at the end] to all. */
    static void move(Lobby.Table table, Round round, int[] cards) throws IOException {
        Lobby.Player p = round.now;
        p.hand = ArrayUtil.subtract(p.hand, cards);
        round.pile = sorted(cards);
        round.last = p;
        boolean blocked = round.declarer != null && p != round.declarer;
        round.now = p.hand.length == 0 || blocked ? null : next(round, p);
        Tables.toAll(table, 4, out -> {
            out.writeInt(p.hand.length);
            out.writeUTF(p.name);
            out.writeInt(round.pile.length);
            for (int card : round.pile) {
                out.writeByte(card);
            }
            out.writeUTF(round.now == null ? "" : round.now.name);
        });
        if (round.now == null) {
            end(table, round, p);
        }
    }

    /** 48 [UTF name][UTF next] to all. */
    static void passFor(Lobby.Table table, Round round) throws IOException {
        Lobby.Player p = round.now;
        round.passed.add(p);
        round.now = next(round, p);
        Tables.toAll(table, 48, out -> {
            out.writeUTF(p.name);
            out.writeUTF(round.now.name);
        });
    }

    /** The next player who has not passed; back at the last player, the pile is cleared. */
    static Lobby.Player next(Round round, Lobby.Player p) {
        Lobby.Player next = p;
        for (int k = 1; k <= round.order.size(); k++) {
            next = round.order.get((round.order.indexOf(p) + k) % round.order.size());
            if (!round.passed.contains(next)) {
                break;
            }
        }
        if (next == round.last) {
            round.pile = new int[0];
            round.passed.clear();
        }
        return next;
    }

    /**
     * The winner (1) is paid by each other player (0) a bet per card left; a Sâm made pays 20 bets
     * each; a declarer beaten pays the one who beat them 20 bets for each other player. Sent as
     * Tables' result.
     */
    static void end(Lobby.Table table, Round round, Lobby.Player winner) {
        ROUNDS.remove(table);
        byte[] results = new byte[round.order.size()];
        long[] amounts = new long[results.length];
        int winnerAt = round.order.indexOf(winner);
        for (int i = 0; i < results.length; i++) {
            Lobby.Player p = round.order.get(i);
            long bets = round.declarer == null ? p.hand.length : round.declarer == winner ? 20 : p == round.declarer ? 20 * (results.length - 1) : 0;
            amounts[i] = p == winner ? 0 : Math.min(p.gold, table.bet * bets);
            p.gold -= amounts[i];
            winner.gold += amounts[i];
            amounts[winnerAt] += p == winner ? 0 : amounts[i];
        }
        results[winnerAt] = 1;
        try {
            Tables.result(table, round.order, results, amounts);
        } catch (IOException e) {
            GameServer.log("result not sent: " + e);
        }
    }

    /** Orders by rank, then suit. */
    static int key(int card) {
        return card % 13 * 4 + card / 13;
    }

    static int[] sorted(int[] cards) {
        return Arrays.stream(cards).boxed().sorted((a, b) -> key(a) - key(b)).mapToInt(Integer::intValue).toArray();
    }

    /** 1 to 4 cards of one rank (1–4), a run of 3 or more ranks without a two (10 + length), 3 or more pairs in a run without a two (20 + pairs), else 0. */
    static int kind(int[] cards) {
        boolean same = true;
        boolean run = cards.length >= 3 && cards[cards.length - 1] % 13 != 12;
        boolean pairs = run && cards.length >= 6 && cards.length % 2 == 0;
        for (int i = 0; i < cards.length; i++) {
            same &= cards[i] % 13 == cards[0] % 13;
            run &= cards[i] % 13 == cards[0] % 13 + i;
            pairs &= cards[i] % 13 == cards[0] % 13 + i / 2;
        }
        return same && cards.length <= 4 ? cards.length : run ? 10 + cards.length : pairs ? 20 + cards.length / 2 : 0;
    }

    /**
     * A play of a kind beats the pile's play of that kind with a higher top card (in Sâm, a higher
     * rank). Four of a kind or three pairs in a run beat a two; four of a kind or four pairs in a
     * run beat a pair of twos and three pairs in a run; four pairs in a run beat four of a kind.
     */
    static boolean beats(boolean sam, int[] play, int[] pile) {
        play = sorted(play);
        pile = sorted(pile);
        int a = kind(play);
        int b = kind(pile);
        if (a == 0 || pile.length == 0) {
            return a != 0;
        }
        int top = play[play.length - 1];
        int pileTop = pile[pile.length - 1];
        boolean twos = pileTop % 13 == 12;
        return a == b ? sam ? top % 13 > pileTop % 13 : key(top) > key(pileTop)
                : b == 1 && twos && (a == 4 || a >= 23) || (b == 2 && twos || b == 23) && (a == 4 || a >= 24) || b == 4 && a >= 24;
    }
}
