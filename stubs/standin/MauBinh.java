// Part of the stand-in game server: Mậu Binh rounds (game 3).
package standin;

import auto.atm.combo.ArrayUtil;
import auto.atm.combo.HandEvaluator;
import auto.atm.ui.CardActor;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * The stand-in's Mậu Binh rounds (game 3), and the start of the rounds of the games whose tables
 * have no start or ready button (3, and Ba Cây, 4): a few seconds after a player joins such a table,
 * and after each round, a round starts for everyone seated, while a player (not a stand-in one) is
 * there. Mậu Binh deals 13 cards each (15 as Tables' start, ending with a byte: the seconds to
 * arrange). Until the time is up a player may send their rows as often as they like, -91 [int 13]
 * [13 bytes] (back row 0-4, middle 5-9, front 10-12), and all see -91 [UTF name]; a hand never sent
 * stays as dealt. A stand-in player sends at once the best five of its cards at the back and the
 * best five of the rest in the middle. Then the rows are compared by HandEvaluator, one -90 a row,
 * 2 s apart (back, middle, front): -90 [byte row 1-3][byte n] n x ([UTF name][byte hand type, -1
 * for a fouled hand][long won on the row][byte k][k cards]). Each two players settle one bet a row;
 * a fouled hand (binh lủng: a row beats a row behind it) loses every row to one that is not. The
 * results (32, 57) follow.
 */
public final class MauBinh {
    /** Seconds to arrange; tests may shorten them. */
    public static int seconds = 60;
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-cards");
        thread.setDaemon(true);
        return thread;
    });

    /** Tables waiting for their next round to start. */
    static final Set<Lobby.Table> PENDING = ConcurrentHashMap.newKeySet();

    static void register() {
        GameServer.Handler join = GameServer.HANDLERS.get((byte) -65);
        GameServer.on(-65, (session, in) -> {
            join.handle(session, in);
            Lobby.Table table = Tables.tableOf(session);
            if (table != null && (table.game == 3 || table.game == 4)) {
                next(table, 3);
            }
        });
        on(-91, 3, MauBinh::submit);
        BaCay.register();
    }

    /** Answers the request at a table of the game, and elsewhere leaves it to the handler registered before. */
    static void on(int type, int game, GameServer.Handler handler) {
        Tables.on(type, table -> table.game == game, locked(handler));
    }

    /** The handler holding the lock that Tables' handlers hold. */
    static GameServer.Handler locked(GameServer.Handler handler) {
        return (session, in) -> {
            synchronized (Tables.class) {
                handler.handle(session, in);
            }
        };
    }

    /** Runs the action after the delay, holding the same lock. */
    static void later(int seconds, Runnable action) {
        TIMER.schedule(() -> {
            synchronized (Tables.class) {
                action.run();
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /** Starts the table's next round after the delay, unless one is coming already. */
    static void next(Lobby.Table table, int delay) {
        if (PENDING.add(table)) {
            later(delay, () -> {
                PENDING.remove(table);
                start(table);
            });
        }
    }

    static void start(Lobby.Table table) {
        table.dropClosed();
        List<Lobby.Player> playing = new ArrayList<>(table.players);
        if (table.state != 0 || playing.size() < 2 || playing.stream().allMatch(p -> p.session == null)) {
            return;
        }
        try {
            if (table.game == 4) {
                BaCay.open(table);
                return;
            }
            deal(table, playing, 13, out -> out.writeByte(seconds));
            CardActor.setCardMode(1); // the card order of game 3, which HandEvaluator reads
            for (Lobby.Player p : playing) {
                if (p.session == null) {
                    p.hand = arrange(p.hand);
                    Tables.toAll(table, -91, out -> out.writeUTF(p.name));
                }
            }
            later(seconds, () -> compare(table, playing, 1, new long[playing.size()]));
        } catch (IOException e) {
            GameServer.log("round start: " + e);
        }
    }

    /** Deals each player the cards from a shuffled deck: 15 [byte 1][byte n] n x [UTF name][byte k] k x [byte card] + the tail. */
    static void deal(Lobby.Table table, List<Lobby.Player> playing, int size, GameServer.Body tail) throws IOException {
        List<Integer> deck = IntStream.range(0, 52).boxed().collect(Collectors.toList());
        Collections.shuffle(deck, Tables.DECK);
        table.state = 1;
        for (Lobby.Player p : playing) {
            p.hand = deck.subList(0, size).stream().mapToInt(c -> c).toArray();
            deck.subList(0, size).clear();
            Tables.sendHand(p, playing, p.hand, tail);
        }
    }

    /** -91 [int 13][13 bytes]: the player's own 13 cards in rows. */
    static void submit(GameServer.Session session, DataInputStream in) throws IOException {
        int[] cards = new int[in.readInt()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = in.readByte();
        }
        Lobby.Table table = Tables.tableOf(session);
        Lobby.Player me = Tables.player(table, session.account.name);
        if (table.state == 1 && cards.length == 13 && ArrayUtil.subtract(me.hand, cards).length == 0) {
            me.hand = cards;
            Tables.toAll(table, -91, out -> out.writeUTF(me.name));
        }
    }

    /** Sends the row's comparison, then the next row's 2 s later, and 2 s after the front row the results. */
    static void compare(Lobby.Table table, List<Lobby.Player> playing, int row, long[] net) {
        int n = playing.size();
        try {
            if (row <= 3) {
                long[] won = new long[n];
                for (int i = 0; i < n; i++) {
                    for (int j = 0; j < n; j++) {
                        if (beats(playing.get(i).hand, playing.get(j).hand, row)) {
                            won[i] += table.bet;
                            won[j] -= table.bet;
                        }
                    }
                }
                for (int i = 0; i < n; i++) {
                    net[i] += won[i];
                }
                Tables.toAll(table, -90, out -> {
                    out.writeByte(row);
                    out.writeByte(n);
                    for (int i = 0; i < n; i++) {
                        int[] cards = row(playing.get(i).hand, row);
                        out.writeUTF(playing.get(i).name);
                        out.writeByte(fouled(playing.get(i).hand) ? -1 : HandEvaluator.handType(cards.clone()));
                        out.writeLong(won[i]);
                        out.writeByte(cards.length);
                        for (int card : cards) {
                            out.writeByte(card);
                        }
                    }
                });
                later(2, () -> compare(table, playing, row + 1, net));
                return;
            }
            byte[] results = new byte[n];
            for (int i = 0; i < n; i++) {
                playing.get(i).gold += net[i];
                results[i] = (byte) (net[i] > 0 ? 1 : 0);
                net[i] = Math.abs(net[i]);
            }
            Tables.result(table, playing, results, net);
        } catch (IOException e) {
            GameServer.log("Mậu Binh round: " + e);
        }
        next(table, 5);
    }

    /** Row 1 (back, 5 cards), 2 (middle, 5) or 3 (front, 3) of a hand in rows. */
    static int[] row(int[] hand, int row) {
        return Arrays.copyOfRange(hand, row == 1 ? 0 : row == 2 ? 5 : 10, row == 1 ? 5 : row == 2 ? 10 : 13);
    }

    static boolean better(int[] a, int[] b) {
        return HandEvaluator.isBetterHand(a.clone(), b.clone());
    }

    /** A row beats a row behind it, as the table shows it when arranging. */
    static boolean fouled(int[] hand) {
        return better(row(hand, 2), row(hand, 1)) || better(row(hand, 3), row(hand, 2)) || better(row(hand, 3), row(hand, 1));
    }

    static boolean beats(int[] a, int[] b, int row) {
        return !fouled(a) && (fouled(b) || better(row(a, row), row(b, row)));
    }

    /** The stand-in player's rows: the best five at the back, the best five of the rest in the middle. */
    static int[] arrange(int[] hand) {
        int[] back = best(hand);
        int[] rest = ArrayUtil.subtract(hand, back);
        int[] middle = best(rest);
        return HandEvaluator.concat(HandEvaluator.concat(back, middle), ArrayUtil.subtract(rest, middle));
    }

    static int[] best(int[] cards) {
        int[] best = null;
        for (int mask = 0; mask < 1 << cards.length; mask++) {
            int m = mask;
            int[] five = IntStream.range(0, cards.length).filter(i -> (m >> i & 1) == 1).map(i -> cards[i]).toArray();
            if (five.length == 5 && (best == null || better(five, best))) {
                best = five;
            }
        }
        return best;
    }
}
