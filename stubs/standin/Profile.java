package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's part for the profile and lobby popups: after a log in it sends the player's mail
 * (55), the ranking (51), the events (69), the SMS numbers and support contacts (22), the account info (-104) and,
 * once per account, a gift (12) (the notices, -103, go before the log-in reply: see Accounts);
 * it answers rename (-80), avatar (-78), account info (13), mail read (54) and delete (53), the
 * invite list (114), invites (34) and joining a table from an invite (35). It keeps each player's record
 * (rounds won and lost by game, most gold) for the info popups.
 */
final class Profile {
    /** One mail: id, read, from, time, content. */
    static final class Mail {
        final int id;
        boolean read;
        final String from;
        final String time;
        final String content;

        Mail(int id, String from, String time, String content) {
            this.id = id;
            this.from = from;
            this.time = time;
            this.content = content;
        }
    }

    static final String[] EVENTS = {"Nạp lần đầu tặng 100% Gold!", "https://example.com/su-kien/nap-dau",
        "Đua top Xóc Đĩa tuần này: quà 1.000.000 Gold", ""};
    static final String[] NOTICES = {"Chào mừng", "Chúc bạn chơi game vui vẻ!", "Bảo trì",
        "Hệ thống bảo trì lúc 2h sáng thứ Hai hằng tuần."};
    static final long GIFT = 10000;
    /** The password-change SMS: the keyword its text starts with and the number it goes to. */
    static final String[] SMS = {"DMK", "8085"};
    /** The small and large SMS top-ups: the syntax the text starts with, the number it goes to, and the gold it buys. */
    static final Object[] TOP_UPS = {"NAP10", "8710", 8000, "NAP15", "8715", 12000};
    /** The support contacts: hotline, fanpage, mail. */
    static final String[] SUPPORT = {"19001234", "https://www.facebook.com/example.game", "hotro@example.com"};
    static final Map<Integer, String> GAME_NAMES = Map.of(9, "Xóc Đĩa", 1, "TLMN đếm lá", 11, "TLMN solo",
            3, "Mậu Binh", 5, "Liêng", 2, "Xì Tố", 8, "Poker", 4, "Ba Cây", 0, "Phỏm", 6, "Sâm");

    /** Each account's mail box, made at its first log in. */
    static final Map<String, List<Mail>> MAIL = new ConcurrentHashMap<>();
    /** The connection each logged-in account uses now. */
    static final Map<String, GameServer.Session> ONLINE = new ConcurrentHashMap<>();
    /** What each account filled in: phone and display name. */
    static final Map<String, String[]> INFO = new ConcurrentHashMap<>();

    /** A player's record: rounds won and lost by game id, the most gold seen (at a log in, an info, a round's end) and the date it was reached. */
    static final class Record {
        final Map<Integer, int[]> rounds = new ConcurrentHashMap<>();
        long mostGold = -1;
        String reached;
    }

    /** Each player's record, by name (stand-in players too). */
    static final Map<String, Record> RECORDS = new ConcurrentHashMap<>();

    /** The player's record, with the gold they hold now counted (and, at a round's end, the round). */
    static synchronized Record record(String name, long gold, int game, boolean won) {
        Record record = RECORDS.computeIfAbsent(name, k -> new Record());
        if (game >= 0) {
            record.rounds.computeIfAbsent(game, k -> new int[2])[won ? 0 : 1]++;
        }
        if (gold > record.mostGold) {
            record.mostGold = gold;
            record.reached = Money.now("dd/MM/yyyy");
        }
        return record;
    }

    /** [long most gold][UTF date it was reached][UTF wins][UTF losses], the lists "game-count,..." over every game in one order. */
    static void writeRecord(DataOutputStream out, String name, long gold) throws IOException {
        Record record = record(name, gold, -1, false);
        out.writeLong(record.mostGold);
        out.writeUTF(record.reached);
        for (int side = 0; side < 2; side++) {
            int k = side;
            out.writeUTF(GAME_NAMES.entrySet().stream().map(g -> g.getValue() + "-" + record.rounds.getOrDefault(g.getKey(), new int[2])[k])
                    .collect(java.util.stream.Collectors.joining(",")));
        }
    }

    /** -104 [UTF phone the account form saved, "" if none] + its record (writeRecord). */
    static void sendAccountInfo(GameServer.Session session) throws IOException {
        Accounts.Account account = session.account;
        session.send(-104, out -> {
            out.writeUTF(INFO.getOrDefault(account.name, new String[] {""})[0]);
            writeRecord(out, account.name, account.gold);
        });
    }

    static void register() {
        GameServer.Handler login = GameServer.HANDLERS.get((byte) -81);
        GameServer.on(-81, (session, in) -> {
            login.handle(session, in);
            if (session.account != null) {
                loggedIn(session);
            }
        });
        GameServer.on(-80, Profile::rename);
        GameServer.on(-78, Profile::avatar);
        GameServer.on(13, Profile::accountInfo);
        GameServer.on(54, Profile::readMail);
        GameServer.on(53, Profile::deleteMail);
        GameServer.on(114, Profile::inviteList);
        GameServer.on(34, Profile::invite);
        GameServer.on(35, (session, in) -> {
            Lobby.CHOSEN.put(session, (int) in.readByte());
            Lobby.join(session, in);
        });
    }

    /** Sends what the lobby's popups read; a new account gets its welcome mail and a gift. */
    static void loggedIn(GameServer.Session session) throws IOException {
        Accounts.Account account = session.account;
        ONLINE.put(account.name, session);
        boolean first = !MAIL.containsKey(account.name);
        if (first) {
            List<Mail> mails = new ArrayList<>();
            mails.add(new Mail(1, "Hệ thống", java.time.LocalDate.now().toString(), "Chào mừng " + account.nickname
                    + " đến với game! Bạn được tặng " + GIFT + " Gold."));
            MAIL.put(account.name, mails);
            account.gold += GIFT;
        }
        sendMail(session);
        List<Accounts.Account> top = new ArrayList<>(Accounts.ACCOUNTS.values());
        top.sort(Comparator.comparingLong((Accounts.Account a) -> a.gold).reversed());
        List<Accounts.Account> rows = top.subList(0, Math.min(10, top.size()));
        session.send(51, out -> {
            out.writeShort(rows.size());
            for (Accounts.Account a : rows) {
                out.writeUTF(a.nickname);
                out.writeInt(a.avatar);
                out.writeLong(a.gold);
            }
        });
        session.send(69, out -> writePairs(out, EVENTS));
        session.send(22, out -> {
            out.writeUTF(SMS[0]);
            out.writeUTF(SMS[1]);
            for (int i = 0; i < TOP_UPS.length; i += 3) {
                out.writeUTF((String) TOP_UPS[i]);
                out.writeUTF((String) TOP_UPS[i + 1]);
                out.writeInt((Integer) TOP_UPS[i + 2]);
            }
            for (String contact : SUPPORT) {
                out.writeUTF(contact);
            }
        });
        sendAccountInfo(session);
        if (first) {
            session.send(12, out -> out.writeLong(GIFT));
        }
    }

    static void writePairs(DataOutputStream out, String[] pairs) throws IOException {
        out.writeShort(pairs.length / 2);
        for (String text : pairs) {
            out.writeUTF(text);
        }
    }

    /** 55 [short n] n x ([int id][byte read][UTF from][UTF time][UTF content]). */
    static void sendMail(GameServer.Session session) throws IOException {
        List<Mail> mails = MAIL.get(session.account.name);
        session.send(55, out -> {
            out.writeShort(mails.size());
            for (Mail m : mails) {
                out.writeInt(m.id);
                out.writeByte(m.read ? 1 : 0);
                out.writeUTF(m.from);
                out.writeUTF(m.time);
                out.writeUTF(m.content);
            }
        });
    }

    /** -80 [UTF name]: answers -80 [byte 1][UTF name], or [byte 0][UTF why] if another player has it. */
    static void rename(GameServer.Session session, DataInputStream in) throws IOException {
        String name = in.readUTF();
        boolean taken = Accounts.ACCOUNTS.values().stream()
                .anyMatch(a -> a != session.account && (a.nickname.equalsIgnoreCase(name) || a.name.equalsIgnoreCase(name)));
        if (!taken) {
            session.account.nickname = name;
        }
        session.send(-80, out -> {
            out.writeByte(taken ? 0 : 1);
            out.writeUTF(taken ? "Tên " + name + " đã có người dùng!" : name);
        });
    }

    /** -78 [int avatar]: answers -78 [int avatar]. */
    static void avatar(GameServer.Session session, DataInputStream in) throws IOException {
        session.account.avatar = in.readInt();
        session.send(-78, out -> out.writeInt(session.account.avatar));
    }

    /**
     * 13 [UTF phone][UTF name][byte][UTF][int avatar], for the account logged in or else the one the password
     * recovery named: answers 13 [UTF what was saved] and, logged in, the account info (-104).
     */
    static void accountInfo(GameServer.Session session, DataInputStream in) throws IOException {
        String phone = in.readUTF();
        String name = in.readUTF();
        INFO.put(session.account != null ? session.account.name : session.recovering != null ? session.recovering : name, new String[] {phone, name});
        session.send(13, out -> out.writeUTF("Đã lưu thông tin: " + name + ", SĐT " + phone));
        if (session.account != null) {
            sendAccountInfo(session);
        }
    }

    /** 54 [int id]: marks the mail read and answers 54 [] if it was unread. */
    static void readMail(GameServer.Session session, DataInputStream in) throws IOException {
        int id = in.readInt();
        for (Mail m : MAIL.get(session.account.name)) {
            if (m.id == id && !m.read) {
                m.read = true;
                session.send(54, out -> { });
            }
        }
    }

    /** 53 [int id]: deletes the mail and sends the mail box again (the client reads nothing in a 53). */
    static void deleteMail(GameServer.Session session, DataInputStream in) throws IOException {
        int id = in.readInt();
        MAIL.get(session.account.name).removeIf(m -> m.id == id);
        sendMail(session);
    }

    /** 114 [short]: answers 114 [short n] n x ([UTF name][UTF display name][long gold]) of the other players online. */
    static void inviteList(GameServer.Session session, DataInputStream in) throws IOException {
        List<Accounts.Account> others = new ArrayList<>();
        ONLINE.forEach((name, s) -> {
            if (s != session && !s.client.isClosed()) {
                others.add(s.account);
            }
        });
        session.send(114, out -> {
            out.writeShort(others.size());
            for (Accounts.Account a : others) {
                out.writeUTF(a.name);
                out.writeUTF(a.nickname);
                out.writeLong(a.gold);
            }
        });
    }

    /**
     * 34 [UTF name]: passes the invite to that player as 34 [byte 1][UTF inviter][UTF game][byte game]
     * [short table][long bet][long min][long max buy-in, -1 for none] and answers 34 [byte 0][UTF result].
     */
    static void invite(GameServer.Session session, DataInputStream in) throws IOException {
        String name = in.readUTF();
        GameServer.Session target = ONLINE.get(name);
        Lobby.Table table = Lobby.GAMES.values().stream().flatMap(List::stream)
                .filter(t -> t.players.stream().anyMatch(p -> p.session == session)).findFirst().orElse(null);
        String result = target == null || target.client.isClosed() ? name + " không còn trực tuyến!"
                : table == null ? "Bạn chưa ngồi vào bàn nào!" : "Đã mời " + name;
        if (result.startsWith("Đã")) {
            boolean buyIn = table.game == 8 || table.game == 2 || table.game == 5;
            target.send(34, out -> {
                out.writeByte(1);
                out.writeUTF(session.account.nickname);
                out.writeUTF(GAME_NAMES.get(table.game));
                out.writeByte(table.game);
                out.writeShort(table.number);
                out.writeLong(table.bet);
                out.writeLong(table.minGold);
                out.writeLong(buyIn ? table.maxGold : -1);
            });
        }
        session.send(34, out -> {
            out.writeByte(0);
            out.writeUTF(result);
        });
    }
}
