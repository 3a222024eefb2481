package standin;

import auto.atm.combo.ArrayUtil;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's Phỏm round (game 0), begun by Tables' start: the first player holds 10 cards and
 * discards, then each in turn draws (5) or eats the last discard (6) and discards (4). A stand-in
 * player draws and discards its highest card in no meld, and lays down its melds (7) before its
 * fourth discard; the player lays down on the turn after their fourth. Whoever lays down sends
 * the cards that fit others' melds onto them (31). The round ends when all have laid down or a
 * hand is empty (ù), by the points left in each hand.
 */
final class Phom {
    /** The round at each table. */
    static final Map<Lobby.Table, Round> ROUNDS = new HashMap<>();

    static final class Round {
        final List<Lobby.Player> order;
        final List<Integer> stock;
        /** Each player's discards, the eaten ones too: the fourth brings the lay-down. */
        final Map<Lobby.Player, int[]> discards = new HashMap<>();
        final Map<Lobby.Player, int[]> taken = new HashMap<>();
        /** Each player's melds laid down, one flat list; absent before they lay down. */
        final Map<Lobby.Player, int[]> laid = new HashMap<>();
        int turn;
        int last = -1;

        Round(List<Lobby.Player> order, List<Integer> stock) {
            this.order = order;
            this.stock = stock;
            order.forEach(p -> {
                discards.put(p, new int[0]);
                taken.put(p, new int[0]);
            });
        }

        Lobby.Player now() {
            return order.get(turn);
        }

        Lobby.Player before() {
            return order.get((turn + order.size() - 1) % order.size());
        }
    }

    static void register() {
        GameServer.on(5, Phom::draw);
        GameServer.on(6, Phom::eat);
        GameServer.on(4, Phom::discard);
        GameServer.on(7, Phom::layDown);
    }

    /** Called by Tables' start after the deal: the first player's turn, -60 [UTF name] to all. */
    static void begin(Lobby.Table table, List<Lobby.Player> playing, List<Integer> stock) throws IOException {
        Round round = new Round(playing, stock);
        ROUNDS.put(table, round);
        Tables.toAll(table, -60, out -> out.writeUTF(round.now().name));
        play(table, round);
    }

    static Round mine(GameServer.Session session, Lobby.Table table) {
        Round round = ROUNDS.get(table);
        return round != null && table.state == 1 && round.now().session == session ? round : null;
    }

    /** 5 [short 1]: the top of the stock to the player, 5 [byte card][UTF name] to all (the table takes a discard out of a hand by its value). */
    static synchronized void draw(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = mine(session, table);
        if (round != null && round.now().hand.length < 10) {
            drawFor(table, round.now(), round);
        }
    }

    static void drawFor(Lobby.Table table, Lobby.Player p, Round round) throws IOException {
        int card = round.stock.remove(0);
        p.hand = ArrayUtil.append(p.hand, card);
        Tables.toAll(table, 5, out -> {
            out.writeByte(card);
            out.writeUTF(p.name);
        });
    }

    /** 6 [short 1]: eats the last discard when it makes a meld with the hand: 6 [byte card][UTF eater][UTF giver] to all; else 6 [byte -1]. */
    static synchronized void eat(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = mine(session, table);
        Lobby.Player p = round == null ? null : round.now();
        if (p == null || p.hand.length >= 10 || ArrayUtil.findGroups(p.hand, round.taken.get(p), round.last) == null) {
            session.send(6, out -> out.writeByte(-1));
            return;
        }
        int card = round.last;
        Lobby.Player giver = round.before();
        p.hand = ArrayUtil.append(p.hand, card);
        round.taken.put(p, ArrayUtil.append(round.taken.get(p), card));
        round.last = -1;
        Tables.toAll(table, 6, out -> {
            out.writeByte(card);
            out.writeUTF(p.name);
            out.writeUTF(giver.name);
        });
    }

    /** 4 [short 1][int 1][byte card]: a card of the hand (not an eaten one), after drawing: 4 [byte card][UTF name][UTF next] to all; else 4 [byte -1]. */
    static synchronized void discard(GameServer.Session session, DataInputStream in) throws IOException {
        in.readShort();
        byte[] cards = new byte[in.readInt()];
        in.readFully(cards);
        Lobby.Table table = Tables.tableOf(session);
        Round round = mine(session, table);
        Lobby.Player p = round == null ? null : round.now();
        if (p == null || cards.length != 1 || p.hand.length < 10 || ArrayUtil.subtract(new int[] { cards[0] }, p.hand).length > 0
                || ArrayUtil.subtract(new int[] { cards[0] }, round.taken.get(p)).length == 0) {
            session.send(4, out -> out.writeByte(-1));
            return;
        }
        discardFor(table, round, cards[0]);
        play(table, round);
    }

    static void discardFor(Lobby.Table table, Round round, int card) throws IOException {
        Lobby.Player p = round.now();
        p.hand = ArrayUtil.subtract(p.hand, new int[] { card });
        round.discards.put(p, ArrayUtil.append(round.discards.get(p), card));
        round.last = card;
        round.turn = (round.turn + 1) % round.order.size();
        Tables.toAll(table, 4, out -> {
            out.writeByte(card);
            out.writeUTF(p.name);
            out.writeUTF(round.now().name);
        });
    }

    /**
     * 7 [short 1][byte n] n x ([int k] k x [byte card]) lays down these melds of the hand, 7 [short 0]
     * none: the player's turn after their fourth discard. See layDownFor.
     */
    static synchronized void layDown(GameServer.Session session, DataInputStream in) throws IOException {
        Lobby.Table table = Tables.tableOf(session);
        Round round = mine(session, table);
        if (round == null || round.discards.get(round.now()).length < 4 || round.laid.containsKey(round.now())) {
            return;
        }
        int[][] melds = new int[in.readShort() == 0 ? 0 : in.readByte()][];
        for (int i = 0; i < melds.length; i++) {
            byte[] row = new byte[in.readInt()];
            in.readFully(row);
            melds[i] = new int[row.length];
            for (int j = 0; j < row.length; j++) {
                melds[i][j] = row[j];
            }
            if (ArrayUtil.findMelds(melds[i], round.taken.get(round.now())) == null || ArrayUtil.subtract(melds[i], round.now().hand).length > 0) {
                melds = new int[0][];
            }
        }
        layDownFor(table, round, melds);
        if (table.state == 1) {
            round.turn = (round.turn + 1) % round.order.size();
            Tables.toAll(table, -60, out -> out.writeUTF(round.now().name));
            play(table, round);
        }
    }

    /**
     * Lays the melds down, 7 [byte 1][UTF name][int k] k x [byte card] to all, then sends each card
     * left that fits a meld another laid down onto it, 31 [UTF name][UTF other][int k] k x [byte
     * the other's laid cards now][int 1][byte card] to all. Ends the round when all have laid down or
     * the hand is empty.
     */
    static void layDownFor(Lobby.Table table, Round round, int[][] melds) throws IOException {
        Lobby.Player p = round.now();
        int[] cards = new int[0];
        for (int[] meld : melds) {
            cards = ArrayUtil.merge(cards, meld);
        }
        int[] flat = cards;
        p.hand = ArrayUtil.subtract(p.hand, flat);
        round.laid.put(p, flat);
        Tables.toAll(table, 7, out -> {
            out.writeByte(1);
            out.writeUTF(p.name);
            out.writeInt(flat.length);
            for (int card : flat) {
                out.writeByte(card);
            }
        });
        for (int card : melds.length == 0 ? new int[0] : p.hand) {
            for (Lobby.Player other : round.order) {
                int[] theirs = round.laid.get(other);
                if (other != p && theirs != null && fits(theirs, card) && ArrayUtil.subtract(new int[] { card }, p.hand).length == 0) {
                    p.hand = ArrayUtil.subtract(p.hand, new int[] { card });
                    round.laid.put(other, ArrayUtil.append(theirs, card));
                    Tables.toAll(table, 31, out -> {
                        out.writeUTF(p.name);
                        out.writeUTF(other.name);
                        out.writeInt(theirs.length + 1);
                        for (int c : ArrayUtil.append(theirs, card)) {
                            out.writeByte(c);
                        }
                        out.writeInt(1);
                        out.writeByte(card);
                    });
                }
            }
        }
        if (p.hand.length == 0 || round.laid.size() == round.order.size()) {
            end(table, round);
        }
    }

    /** The card makes one of the laid melds longer. */
    static boolean fits(int[] laid, int card) {
        for (int[] meld : ArrayUtil.split(laid, null)) {
            int[][] longer = ArrayUtil.findMelds(ArrayUtil.append(meld, card), null);
            if (longer != null && longer.length == 1) {
                return true;
            }
        }
        return false;
    }

    /** The melds a stand-in player lays down: the longest meld left, again and again. */
    static int[][] melds(int[] hand, int[] taken) {
        int[][] out = new int[0][];
        for (int[][] found; (found = ArrayUtil.findMeldCandidates(hand, taken)) != null; ) {
            int[] longest = found[0];
            for (int[] meld : found) {
                longest = meld.length > longest.length ? meld : longest;
            }
            out = java.util.Arrays.copyOf(out, out.length + 1);
            out[out.length - 1] = longest;
            hand = ArrayUtil.subtract(hand, longest);
        }
        return out;
    }

    /** Plays the stand-in players' turns until it is a connected player's turn or the round ends. */
    static void play(Lobby.Table table, Round round) throws IOException {
        while (table.state == 1 && round.now().session == null) {
            Lobby.Player p = round.now();
            if (round.laid.containsKey(p)) {
                round.turn = (round.turn + 1) % round.order.size();
                Tables.toAll(table, -60, out -> out.writeUTF(round.now().name));
                continue;
            }
            drawFor(table, p, round);
            if (round.discards.get(p).length == 3) {
                layDownFor(table, round, melds(p.hand, round.taken.get(p)));
                if (table.state != 1) {
                    return;
                }
            }
            int[] loose = ArrayUtil.subtract(p.hand, ArrayUtil.merge(new int[0], flat(melds(p.hand, round.taken.get(p)))));
            int[] from = loose.length > 0 ? loose : ArrayUtil.subtract(p.hand, round.taken.get(p));
            int highest = from[0];
            for (int card : from) {
                highest = card % 13 > highest % 13 ? card : highest;
            }
            discardFor(table, round, highest);
        }
    }

    static int[] flat(int[][] melds) {
        int[] out = new int[0];
        for (int[] meld : melds) {
            out = ArrayUtil.merge(out, meld);
        }
        return out;
    }

    /**
     * Ends the round by the cards: an empty hand is ù (5) and the others pay it 5 bets; else the
     * fewest points left win (1), the next places (2, 3, 4) pay 1, 2, 3 bets and one who laid
     * no meld (0, móm) pays 4. Each hand's cards left are shown first (-106, as the pot games' showdown), then
     * Tables' result.
     */
    static void end(Lobby.Table table, Round round) {
        List<Lobby.Player> ranked = new ArrayList<>(round.order);
        ranked.sort((a, b) -> Integer.compare(score(round, a), score(round, b)));
        Lobby.Player winner = ranked.get(0);
        boolean u = winner.hand.length == 0;
        byte[] results = new byte[ranked.size()];
        long[] amounts = new long[ranked.size()];
        for (int i = 1; i < ranked.size(); i++) {
            Lobby.Player p = ranked.get(i);
            results[i] = (byte) (round.laid.get(p) == null || round.laid.get(p).length == 0 ? 0 : i + 1);
            amounts[i] = Math.min(p.gold, table.bet * (u ? 5 : results[i] == 0 ? 4 : i));
            p.gold -= amounts[i];
            winner.gold += amounts[i];
            amounts[0] += amounts[i];
        }
        results[0] = (byte) (u ? 5 : 1);
        ROUNDS.remove(table);
        try {
            Tables.toAll(table, -106, out -> { // the cards left in each hand, shown before the result
                out.writeByte(ranked.size());
                for (int i = 0; i < ranked.size(); i++) {
                    out.writeUTF(ranked.get(i).name);
                    out.writeByte(ranked.get(i).hand.length);
                    for (int card : ranked.get(i).hand) {
                        out.writeByte(card);
                    }
                    out.writeInt(i + 1);
                    out.writeLong(i == 0 ? amounts[0] : 0);
                    out.writeByte(results[i]);
                }
            });
            Tables.result(table, ranked, results, amounts);
        } catch (IOException e) {
            GameServer.log("result not sent: " + e);
        }
    }

    /** Points left in the hand; one who laid no meld counts last. */
    static int score(Round round, Lobby.Player p) {
        boolean mom = round.laid.get(p) == null || round.laid.get(p).length == 0;
        return (p.hand.length == 0 ? -1 : ArrayUtil.encodeBet(p.hand)) + (mom && p.hand.length > 0 ? 1000 : 0);
    }
}
