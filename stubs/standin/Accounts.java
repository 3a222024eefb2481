package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's accounts, kept in memory: log in and register (-81), forgotten password (111). What the lobby
 * reads as it opens, the store switch (68) and the notices (-103), goes before the reply that opens it.
 */
public final class Accounts {
    /** One player's account. */
    public static final class Account {
        final String name;
        final String password;
        final long id;
        String nickname;
        long gold;
        int avatar;

        Account(String name, String password, long id, long gold) {
            this.name = name;
            this.password = password;
            this.id = id;
            this.nickname = name;
            this.gold = gold;
        }
    }

    static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();

    /** Adds an account; ids follow the order accounts are made in. */
    public static Account add(String name, String password, long gold) {
        Account account = new Account(name, password, 10000 + ACCOUNTS.size() + 1, gold);
        ACCOUNTS.put(name, account);
        return account;
    }

    static void register() {
        GameServer.on(-81, Accounts::login);
        GameServer.on(111, Accounts::recover);
    }

    /** 111 [byte 16][UTF name]: answers 111 [UTF message], where the password was sent or that no such account exists. */
    static void recover(GameServer.Session session, DataInputStream in) throws IOException {
        in.readByte();
        String name = in.readUTF();
        session.recovering = name;
        String message = ACCOUNTS.containsKey(name) ? "Mật khẩu của tài khoản " + name + " đã được gửi về số điện thoại đăng ký."
                : "Tài khoản " + name + " không tồn tại!";
        session.send(111, out -> out.writeUTF(message));
    }

    /** -81 [byte mode 1 login | 2 register][UTF name][UTF password]...: answers 0. */
    static void login(GameServer.Session session, DataInputStream in) throws IOException {
        byte mode = in.readByte();
        String name = in.readUTF();
        String password = in.readUTF();
        Account account = ACCOUNTS.get(name);
        String refusal = null;
        if (mode == 2) {
            if (account != null) {
                refusal = "Tên đăng nhập đã tồn tại!";
            } else {
                account = add(name, password, 50000);
            }
        } else if (account == null || !account.password.equals(password)) {
            refusal = "Sai tên đăng nhập hoặc mật khẩu!";
        }
        if (refusal != null) {
            String message = refusal;
            session.send(101, out -> out.writeUTF(message));
            session.send(0, out -> {
                out.writeByte(0);
                out.writeUTF(message);
            });
            return;
        }
        session.account = account;
        Account player = account;
        session.send(68, out -> out.writeByte(Money.STORE_OPEN));
        session.send(-103, out -> Profile.writePairs(out, Profile.NOTICES));
        // the profile the lobby shows: name, display name, id, gold, avatar
        session.send(0, out -> {
            out.writeByte(1);
            out.writeUTF(player.name);
            out.writeUTF(player.nickname);
            out.writeLong(player.id);
            out.writeLong(player.gold);
            out.writeInt(player.avatar);
        });
    }
}
