package standin;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The stand-in's part for the taixiu jobs: Tài Xỉu sessions on a timer, from the server's start.
 * Each session takes stakes for BET_SECONDS, then rolls three dice (11..18 Tài = door 1, 3..10 Xỉu
 * = door 2), hands back the bigger side's excess (latest stakes first), pays each winning matched
 * stake twice less a 5 % fee on the win, and shows the dice for WAIT_SECONDS. Every client that
 * opened the board (-45) gets the state until it closes it (-41).
 */
final class TaiXiu {
    /** One stake. */
    static final class Bet {
        final GameServer.Session session;
        final int door;
        final long amount;
        final String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        final Round round = TaiXiu.round;
        long refund;
        long paid;

        Bet(GameServer.Session session, int door, long amount) {
            this.session = session;
            this.door = door;
            this.amount = amount;
        }
    }

    /** One session: its number, stakes, and once rolled its date and dice. */
    static final class Round {
        final int number;
        final List<Bet> bets = new ArrayList<>();
        String date;
        int[] dice;

        Round(int number) {
            this.number = number;
        }

        int door() {
            return dice[0] + dice[1] + dice[2] >= 11 ? 1 : 2;
        }
    }

    static final int BET_SECONDS = 15, WAIT_SECONDS = 5;
    static final Set<GameServer.Session> watchers = new LinkedHashSet<>();
    static final List<Round> history = new ArrayList<>();
    static Round round = new Round(0);
    static long until;

    static void register() {
        GameServer.on(-45, (session, in) -> open(session));
        GameServer.on(-41, (session, in) -> close(session));
        GameServer.on(-47, (session, in) -> bet(session, in.readByte(), in.readLong()));
        GameServer.on(-39, (session, in) -> detail(session, in.readInt()));
        Thread timer = new Thread(() -> {
            while (true) {
                start(BET_SECONDS);
                pause();
                roll(WAIT_SECONDS);
                pause();
            }
        }, "standin-taixiu");
        timer.setDaemon(true);
        timer.start();
    }

    /** Waits until the phase ends. */
    static void pause() {
        try {
            Thread.sleep(Math.max(0, until - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static int secondsLeft() {
        return (int) Math.max(0, (until - System.currentTimeMillis() + 999) / 1000);
    }

    /** Sends to one client; one that has gone stops watching. */
    static void tell(GameServer.Session session, int type, GameServer.Body body) {
        try {
            session.send(type, body);
        } catch (IOException e) {
            watchers.remove(session);
        }
    }

    static synchronized void start(int seconds) {
        if (round.dice != null) {
            history.add(round);
        }
        round = new Round(round.number + 1);
        until = System.currentTimeMillis() + seconds * 1000L;
        for (GameServer.Session session : new ArrayList<>(watchers)) {
            state(session);
        }
    }

    /** -45: the last 17 results, then the session's state. */
    static synchronized void open(GameServer.Session session) {
        watchers.add(session);
        List<Round> last = history.subList(Math.max(0, history.size() - 17), history.size());
        tell(session, -45, out -> {
            out.writeByte(last.size());
            for (Round r : last) {
                out.writeByte(r.door());
                out.writeInt(r.number);
            }
        });
        state(session);
        stakes(session);
    }

    static synchronized void close(GameServer.Session session) {
        watchers.remove(session);
    }

    /** While betting: the session, its totals and this player's stakes; once rolled: the dice. */
    static void state(GameServer.Session session) {
        if (round.dice == null) {
            tell(session, -43, out -> {
                out.writeInt(round.number);
                out.writeInt(secondsLeft());
            });
            totals(session);
            for (int door = 1; door <= 2; door++) {
                stake(session, door);
            }
        } else {
            tell(session, -46, out -> {
                out.writeInt(round.number);
                for (int die : round.dice) {
                    out.writeByte(die);
                }
                out.writeInt(secondsLeft());
            });
        }
    }

    static void totals(GameServer.Session session) {
        tell(session, -40, out -> {
            for (int door = 1; door <= 2; door++) {
                long total = 0;
                for (Bet bet : round.bets) {
                    total += bet.door == door ? bet.amount : 0;
                }
                out.writeLong(total);
            }
            for (int door = 1; door <= 2; door++) {
                Set<Accounts.Account> players = new LinkedHashSet<>();
                for (Bet bet : round.bets) {
                    if (bet.door == door) {
                        players.add(bet.session.account);
                    }
                }
                out.writeInt(players.size());
            }
        });
    }

    /** -47 reply: the player's own stake on the door and the gold left. */
    static void stake(GameServer.Session session, int door) {
        tell(session, -47, out -> {
            long own = 0;
            for (Bet bet : round.bets) {
                own += bet.door == door && bet.session.account == session.account ? bet.amount : 0;
            }
            out.writeByte(door);
            out.writeLong(own);
            out.writeLong(session.account.gold);
        });
    }

    /** -47 [byte door][long amount]: takes the stake, or refuses it with a message (101). */
    static synchronized void bet(GameServer.Session session, int door, long amount) {
        Accounts.Account account = session.account;
        String refusal = round.dice != null ? "Chưa đến thời gian đặt cược !"
                : amount < 50 ? "Đặt tối thiểu 50 Gold" : amount > account.gold ? "Bạn không đủ Gold" : null;
        if (refusal != null) {
            tell(session, 101, out -> out.writeUTF(refusal));
            return;
        }
        account.gold -= amount;
        round.bets.add(new Bet(session, door, amount));
        stake(session, door);
        for (GameServer.Session watcher : new ArrayList<>(watchers)) {
            totals(watcher);
        }
    }

    /** Rolls the dice, hands back the unmatched excess, pays the winners and tells them their gold (-42). */
    static synchronized void roll(int seconds) {
        round.dice = new int[3];
        for (int i = 0; i < 3; i++) {
            round.dice[i] = ThreadLocalRandom.current().nextInt(1, 7);
        }
        round.date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        long excess = 0;
        for (Bet bet : round.bets) {
            excess += bet.door == 1 ? bet.amount : -bet.amount;
        }
        int bigger = excess > 0 ? 1 : 2;
        excess = Math.abs(excess);
        for (int i = round.bets.size() - 1; i >= 0 && excess > 0; i--) {
            Bet bet = round.bets.get(i);
            if (bet.door == bigger) {
                bet.refund = Math.min(bet.amount, excess);
                excess -= bet.refund;
            }
        }
        Set<GameServer.Session> paid = new LinkedHashSet<>();
        for (Bet bet : round.bets) {
            long win = bet.door == round.door() ? bet.amount - bet.refund : 0;
            bet.paid = bet.refund + win * 2 - win * 5 / 100;
            bet.session.account.gold += bet.paid;
            paid.add(bet.session);
        }
        until = System.currentTimeMillis() + seconds * 1000L;
        for (GameServer.Session session : new ArrayList<>(watchers)) {
            state(session);
        }
        for (GameServer.Session session : paid) {
            tell(session, -42, out -> out.writeLong(session.account.gold));
            stakes(session);
        }
    }

    /** -39 [int session]: the session's date, dice and stakes, if it has been rolled. */
    static synchronized void detail(GameServer.Session session, int number) {
        for (Round r : rolled()) {
            if (r.number == number) {
                tell(session, -39, out -> {
                    out.writeUTF(r.date);
                    for (int die : r.dice) {
                        out.writeByte(die);
                    }
                    out.writeShort(r.bets.size());
                    for (Bet bet : r.bets) {
                        out.writeByte(bet.door);
                        out.writeUTF(bet.time);
                        out.writeUTF(bet.session.account.nickname);
                        out.writeLong(bet.amount);
                        out.writeLong(bet.refund);
                    }
                });
            }
        }
    }

    /** The sessions whose dice have been rolled, oldest first. */
    static List<Round> rolled() {
        List<Round> rounds = new ArrayList<>(history);
        if (round.dice != null) {
            rounds.add(round);
        }
        return rounds;
    }

    /** -44: the player's stakes in rolled sessions, newest first. */
    static void stakes(GameServer.Session session) {
        List<Bet> mine = new ArrayList<>();
        for (Round r : rolled()) {
            for (Bet bet : r.bets) {
                if (bet.session.account == session.account) {
                    mine.add(0, bet);
                }
            }
        }
        tell(session, -44, out -> {
            out.writeShort(mine.size());
            for (Bet bet : mine) {
                out.writeUTF(bet.round.date);
                out.writeUTF(bet.time);
                out.writeByte(bet.door);
                out.writeByte(bet.round.door());
                out.writeLong(bet.amount);
                out.writeLong(bet.refund);
                out.writeLong(bet.paid);
            }
        });
    }
}
