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
 * (55), the ranking (51), the events (69), the password SMS (22), the notices (-103) and, once per account, a gift (12);
 * it answers rename (-80), avatar (-78), account info (13), mail read (54) and delete (53), the
 * invite list (114), invites (34) and joining a table from an invite (35).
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
    static final Map<Integer, String> GAME_NAMES = Map.of(9, "Xóc Đĩa", 1, "TLMN đếm lá", 11, "TLMN solo",
            3, "Mậu Binh", 5, "Liêng", 2, "Xì Tố", 8, "Poker", 4, "Ba Cây", 0, "Phỏm", 6, "Sâm");

    /** Each account's mail box, made at its first log in. */
    static final Map<String, List<Mail>> MAIL = new ConcurrentHashMap<>();
    /** The connection each logged-in account uses now. */
    static final Map<String, GameServer.Session> ONLINE = new ConcurrentHashMap<>();
    /** What each account filled in: phone and display name. */
    static final Map<String, String[]> INFO = new ConcurrentHashMap<>();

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
        });
        session.send(-103, out -> writePairs(out, NOTICES));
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

    /** 13 [UTF phone][UTF name][byte][UTF][int avatar]: answers 13 [UTF what was saved]. */
    static void accountInfo(GameServer.Session session, DataInputStream in) throws IOException {
        String phone = in.readUTF();
        String name = in.readUTF();
        INFO.put(session.account != null ? session.account.name : name, new String[] {phone, name});
        session.send(13, out -> out.writeUTF("Đã lưu thông tin: " + name + ", SĐT " + phone));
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
