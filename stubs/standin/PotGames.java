package standin;

import auto.atm.cards.table.CardTable;
import auto.atm.combo.HandEvaluator;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server: the pot games' rounds, begun by Tables' start after the deal: Xì Tố
 * (game 2), Liêng (5) and Poker (8). Each player puts the bet in the pot; in Xì Tố each first
 * chooses which of two cards to open (15 [byte 2][byte secs][long now]; -94 [byte 0|1], answered
 * -94 [byte] and 5 [byte card][UTF name] to the others) and a card more is dealt open after each
 * betting round up to five (5 to all). A betting round opens with -109 [UTF name][long to call];
 * the one whose turn it is folds (48 [short 1]: 48 [UTF name][UTF next][long to call] to all),
 * checks or calls (60 [short 1]: 60 [long put in][UTF name][UTF next][long to call]) or raises
 * (59 [int -99][long raise over the call]: 59 [long pot][long raise][long put in][UTF name][UTF
 * next][long to call]); next is "" when the betting round is over. A stand-in player raises once
 * when its cards hold a pair or better, else checks or calls. Liêng deals face down (Tables' 15
 * with no cards); each squeezes the cards open (-86 []) and gets them in a 15 as in Tables' start,
 * or gets them after 15 seconds; the betting opens when all have theirs. The showdown is -106 [byte n] n x ([UTF name][byte
 * k] k x [byte card][int place, equal hands equal][long won][byte hand type]), best first; the pots,
 * side pots of who went all in included, go to the best hand among who put in each; then Tables'
 * result, whose 57 gives the seat's gold as the account's: the account's follows (57 [byte 1][UTF name][long
 * account's gold][long seat's gold][bool true]).
 */
final class PotGames {
    static final Map<Lobby.Table, Round> ROUNDS = new HashMap<>();

    static final class Round {
        final List<Lobby.Player> order;
        final List<Integer> deck;
        /** The gold each put in the pot this round. */
        final Map<Lobby.Player, Long> in = new HashMap<>();
        final Set<Lobby.Player> folded = new HashSet<>();
        final Set<Lobby.Player> acted = new HashSet<>();
        /** The stand-in players who raised this round. */
        final Set<Lobby.Player> raised = new HashSet<>();
        /** Xì Tố: the card each chose to open; Liêng: who has their cards. */
        final Map<Lobby.Player, Integer> opened = new HashMap<>();
        int turn;
        long raise;
        /** Xì Tố: when who has not chosen gets their second card opened; Liêng: their cards shown. */
        long chooseBy;

        Round(List<Lobby.Player> order, List<Integer> deck) {
            this.order = order;
            this.deck = deck;
        }

        long most() {
            return in.values().stream().mapToLong(Long::longValue).max().orElse(0);
        }

        long toCall(Lobby.Player p) {
            return p == null ? 0 : Math.min(most() - in.get(p), p.gold);
        }

        List<Lobby.Player> live() {
            return order.stream().filter(p -> !folded.contains(p)).toList();
        }

        /** Who acts next after the turn, or null when the betting round is over. */
        Lobby.Player next() {
            for (int i = 1; i <= order.size() && live().size() > 1; i++) {
                Lobby.Player p = order.get((turn + i) % order.size());
                if (!folded.contains(p) && p.gold > 0 && (!acted.contains(p) || in.get(p) < most())) {
                    return p;
                }
            }
            return null;
        }
    }

    /** When each waiting table's next round starts. */
    static final Map<Lobby.Table, Long> STARTS = new HashMap<>();

    static void register() {
        java.util.function.Predicate<Lobby.Table> pot = t -> t.game == 2 || t.game == 5 || t.game == 8;
        Tables.on(48, pot, (s, in) -> locked(() -> move(s, 48, 0)));
        Tables.on(60, pot, (s, in) -> locked(() -> move(s, 60, 0)));
        Tables.on(59, pot, (s, in) -> locked(() -> move(s, 59, in.readInt() == -99 ? in.readLong() : 0)));
        Tables.on(-94, pot, (s, in) -> locked(() -> open(s, in)));
        Tables.on(-86, t -> t.game == 5, (s, in) -> locked(() -> squeeze(s)));
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-pot");
            t.setDaemon(true);
            return t;
        }).scheduleWithFixedDelay(PotGames::tick, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    interface Step {
        void run() throws IOException;
    }

    /** Runs under the tables' lock, as Tables' own requests do. */
    static void locked(Step step) throws IOException {
        synchronized (Tables.class) {
            step.run();
        }
    }

    /**
     * A pot table with a connected player and another waits 5 seconds (-128 [byte 5] to all) and
     * then starts a round for all seated, in the name of the first connected player, who takes the
     * table; the wait begins again when a round ends. In Xì Tố who has not chosen in 15 seconds opens
     * the second card.
     */
    static void tick() {
        synchronized (Tables.class) {
            for (int game : new int[] {2, 5, 8}) {
                for (Lobby.Table table : Lobby.GAMES.getOrDefault(game, List.of())) {
                    try {
                        table.dropClosed();
                        Round round = ROUNDS.get(table);
                        for (Lobby.Player p : round != null && table.game != 8 && round.chooseBy < System.currentTimeMillis() ? round.order : List.<Lobby.Player>of()) {
                            if (!round.opened.containsKey(p) && table.game == 5) {
                                squeezed(table, round, p);
                            } else if (!round.opened.containsKey(p)) {
                                p.session.send(-94, out -> out.writeByte(1));
                                chose(table, round, p, 1);
                            }
                        }
                        Lobby.Player first = table.players.stream().filter(p -> p.session != null).findFirst().orElse(null);
                        if (table.state == 1 || first == null || table.players.size() < 2) {
                            STARTS.remove(table);
                        } else if (!STARTS.containsKey(table)) {
                            STARTS.put(table, System.currentTimeMillis() + 5000);
                            Tables.toAll(table, -128, out -> out.writeByte(5));
                        } else if (STARTS.get(table) <= System.currentTimeMillis()) {
                            STARTS.remove(table);
                            table.owner = first.name;
                            table.players.forEach(p -> p.ready = true);
                            Tables.start(first.session, null);
                        }
                    } catch (IOException e) {
                        GameServer.log("pot table " + table.number + ": " + e);
                    }
                }
            }
        }
    }

    static void begin(Lobby.Table table, List<Lobby.Player> playing, List<Integer> deck) throws IOException {
        Round round = new Round(playing, deck);
        ROUNDS.put(table, round);
        round.raise = table.bet * 2;
        playing.forEach(p -> round.in.put(p, 0L));
        playing.forEach(p -> put(round, p, table.bet));
        if (table.game == 8) {
            street(table, round);
            return;
        }
        round.chooseBy = System.currentTimeMillis() + 15000;
        for (Lobby.Player p : table.game == 5 ? playing : List.<Lobby.Player>of()) {
            if (p.session == null) {
                squeezed(table, round, p);
            }
        }
        if (table.game == 5) {
            return;
        }
        Tables.toAll(table, 15, out -> {
            out.writeByte(2);
            out.writeByte(15);
            out.writeLong(System.currentTimeMillis());
        });
        for (Lobby.Player p : playing) {
            if (p.session == null) {
                chose(table, round, p, 1);
            }
        }
    }

    static long put(Round round, Lobby.Player p, long gold) {
        long put = Math.min(gold, p.gold);
        p.gold -= put;
        round.in.merge(p, put, Long::sum);
        return put;
    }

    /** -94 [byte 0|1]: the card of the two the player opens in Xì Tố. */
    static void open(GameServer.Session session, DataInputStream in) throws IOException {
        byte card = in.readByte();
        Lobby.Table table = Tables.tableOf(session);
        Round round = table == null ? null : ROUNDS.get(table);
        Lobby.Player me = round == null ? null : Tables.player(table, session.account.name);
        if (me != null && round.in.containsKey(me) && !round.opened.containsKey(me) && (card == 0 || card == 1)) {
            session.send(-94, out -> out.writeByte(card));
            chose(table, round, me, card);
        }
    }

    /** -86 []: Liêng, the player squeezed their cards open. */
    static void squeeze(GameServer.Session session) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = ROUNDS.get(table);
        Lobby.Player me = round == null ? null : Tables.player(table, session.account.name);
        if (me != null && round.in.containsKey(me) && !round.opened.containsKey(me)) {
            squeezed(table, round, me);
        }
    }

    /** Liêng: sends the player their cards (15 [byte 1][byte n] n x [UTF name][byte 3] 3 x [byte card]); all have them, the betting opens. */
    static void squeezed(Lobby.Table table, Round round, Lobby.Player p) throws IOException {
        round.opened.put(p, -1);
        Tables.sendHand(p, round.order, p.hand, out -> { });
        if (round.opened.size() == round.order.size()) {
            street(table, round);
        }
    }

    /** Puts the opened card second in the hand, shows it to the others, and opens the betting when all have chosen. */
    static void chose(Lobby.Table table, Round round, Lobby.Player p, int card) throws IOException {
        p.hand = card == 0 ? new int[] {p.hand[1], p.hand[0]} : p.hand;
        round.opened.put(p, p.hand[1]);
        for (Lobby.Player q : table.players) {
            if (q != p && q.session != null) {
                q.session.send(5, out -> {
                    out.writeByte(p.hand[1]);
                    out.writeUTF(p.name);
                });
            }
        }
        if (round.opened.size() == round.order.size()) {
            street(table, round);
        }
    }

    /** Opens a betting round: the first player still in who has gold acts; none, the cards decide. */
    static void street(Lobby.Table table, Round round) throws IOException {
        round.acted.clear();
        round.turn = -1;
        Lobby.Player first = round.next();
        if (first == null) {
            deal(table, round);
            return;
        }
        round.turn = round.order.indexOf(first);
        Tables.toAll(table, -109, out -> {
            out.writeUTF(first.name);
            out.writeLong(round.toCall(first));
        });
        stand(table, round);
    }

    /** 48 fold, 60 check or call, 59 raise, from the player whose turn it is. */
    static void move(GameServer.Session session, int type, long raise) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = table == null ? null : ROUNDS.get(table);
        if (round != null && round.turn >= 0 && round.order.get(round.turn).session == session) {
            act(table, round, type, raise);
            stand(table, round);
        }
    }

    static void act(Lobby.Table table, Round round, int type, long raise) throws IOException {
        Lobby.Player p = round.order.get(round.turn);
        long call = round.toCall(p);
        round.acted.add(p);
        if (type == 48) {
            round.folded.add(p);
        }
        raise = type == 59 ? Math.max(raise, Math.min(round.raise, p.gold - call)) : 0;
        round.raise = Math.max(round.raise, raise);
        long put = type == 48 ? 0 : put(round, p, call + raise);
        Lobby.Player next = round.next();
        round.turn = next == null ? -1 : round.order.indexOf(next);
        long pot = round.in.values().stream().mapToLong(Long::longValue).sum();
        long nextCall = round.toCall(next);
        long raised = raise;
        Tables.toAll(table, type, out -> {
            if (type == 59) {
                out.writeLong(pot);
                out.writeLong(raised);
            }
            if (type != 48) {
                out.writeLong(put);
            }
            out.writeUTF(p.name);
            out.writeUTF(next == null ? "" : next.name);
            out.writeLong(nextCall);
        });
        if (next == null) {
            deal(table, round);
        }
    }

    /** Stand-in players raise once holding a pair or better, else check or call, until it is a connected player's turn or the round ends. */
    static void stand(Lobby.Table table, Round round) throws IOException {
        while (ROUNDS.get(table) == round && round.turn >= 0 && round.order.get(round.turn).session == null) {
            Lobby.Player p = round.order.get(round.turn);
            boolean pair = java.util.Arrays.stream(p.hand).map(c -> c % 13).distinct().count() < p.hand.length;
            act(table, round, pair && round.raised.add(p) ? 59 : 60, 0);
        }
    }

    /** After a betting round: Xì Tố deals one card more to each still in, up to five; else the showdown. */
    static void deal(Lobby.Table table, Round round) throws IOException {
        if (table.game != 2 || round.live().size() < 2 || round.order.get(0).hand.length == 5) {
            end(table, round);
            return;
        }
        for (Lobby.Player p : round.live()) {
            int card = round.deck.remove(0);
            p.hand = auto.atm.combo.ArrayUtil.append(p.hand, card);
            Tables.toAll(table, 5, out -> {
                out.writeByte(card);
                out.writeUTF(p.name);
            });
        }
        street(table, round);
    }

    /** A hand's strength among the hands shown: Liêng sáp, liêng, ảnh, then points; else how many of them the poker hand beats. */
    static int strength(int game, int[] hand, List<Lobby.Player> all) {
        if (game != 5) {
            return (int) all.stream().filter(q -> HandEvaluator.isBetterHand(hand.clone(), q.hand.clone())).count();
        }
        String name = CardTable.evaluateHand(hand.clone());
        int high = java.util.Arrays.stream(hand).map(c -> c % 13 == 0 ? 13 : c % 13).max().getAsInt();
        return name.equals("Sáp") ? 4000 + high : name.equals("Liêng") ? 3000 + high : name.equals("Ảnh") ? 2000 + high
                : Integer.parseInt(name.split(" ")[0]) * 100 + high;
    }

    /**
     * Splits what each put in into the pot and side pots: each layer up to the next smallest amount
     * put in by one still in; the layer goes to the best hands among who are still in and put in
     * that much, shared evenly (the odd gold to the first of them). Returns each player's winnings.
     */
    static Map<Lobby.Player, Long> share(Map<Lobby.Player, Long> in, Set<Lobby.Player> folded, Map<Lobby.Player, Integer> strength) {
        Map<Lobby.Player, Long> won = new HashMap<>();
        long below = 0;
        for (long level : in.entrySet().stream().filter(e -> !folded.contains(e.getKey())).mapToLong(Map.Entry::getValue).sorted().distinct().toArray()) {
            long layer = 0;
            for (long put : in.values()) {
                layer += Math.max(0, Math.min(put, level) - below);
            }
            long floor = below;
            List<Lobby.Player> eligible = in.keySet().stream().filter(p -> !folded.contains(p) && in.get(p) > floor).toList();
            int best = eligible.stream().mapToInt(strength::get).max().getAsInt();
            List<Lobby.Player> winners = eligible.stream().filter(p -> strength.get(p) == best).toList();
            for (int i = 0; i < winners.size(); i++) {
                won.merge(winners.get(i), layer / winners.size() + (i == 0 ? layer % winners.size() : 0), Long::sum);
            }
            below = level;
        }
        return won;
    }

    /** The showdown (-106), the gold to the winners, then Tables' result; the account keeps the gold off the table. */
    static void end(Lobby.Table table, Round round) throws IOException {
        ROUNDS.remove(table);
        Map<Lobby.Player, Integer> strength = new HashMap<>();
        auto.atm.ui.CardActor.setCardMode(table.game == 8 ? 1 : 0); // the cards' order the table shows them in, which the hand rules read
        round.order.forEach(p -> strength.put(p, strength(table.game, p.hand, round.order)));
        Map<Lobby.Player, Long> won = share(round.in, round.folded, strength);
        List<Lobby.Player> shown = new ArrayList<>(round.live());
        shown.sort((a, b) -> strength.get(b) - strength.get(a));
        Tables.toAll(table, -106, out -> {
            out.writeByte(shown.size());
            for (Lobby.Player p : shown) {
                out.writeUTF(p.name);
                out.writeByte(p.hand.length);
                for (int card : p.hand) {
                    out.writeByte(card);
                }
                out.writeInt(strength.get(p));
                out.writeLong(won.getOrDefault(p, 0L));
                out.writeByte(table.game == 5 ? -1 : HandEvaluator.handType(p.hand.clone()));
            }
        });
        Map<Lobby.Player, Long> off = new HashMap<>();
        byte[] results = new byte[round.order.size()];
        long[] amounts = new long[results.length];
        for (int i = 0; i < results.length; i++) {
            Lobby.Player p = round.order.get(i);
            long net = won.getOrDefault(p, 0L) - round.in.get(p);
            p.gold += won.getOrDefault(p, 0L);
            off.put(p, p.session == null ? 0 : p.session.account.gold - p.gold + net);
            results[i] = (byte) (net > 0 ? 1 : 0);
            amounts[i] = Math.abs(net);
        }
        Tables.result(table, round.order, results, amounts);
        for (Lobby.Player p : round.order) {
            if (p.session != null && !p.session.client.isClosed()) {
                p.session.account.gold = p.gold + off.get(p);
                p.session.send(57, out -> {
                    out.writeByte(1);
                    out.writeUTF(p.name);
                    out.writeLong(p.session.account.gold);
                    out.writeLong(p.gold);
                    out.writeBoolean(true);
                });
            }
        }
    }
}
