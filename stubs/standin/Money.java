package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's part for the money jobs: the store switch (68, sent before the log-in reply, see Accounts), the
 * in-app products sent after log in (-101), card top-up
 * (108, refused: the card network is not here), transfer (-72 check, -76 move) and its history
 * (-73), the redeem offers (-58), redeeming (-57) and its history (-75). Gold changes only by what
 * a request asks and these rules allow; histories are kept per account in memory. Withdrawing
 * gold onto the seat at a buy-in table (-97) is here too.
 */
final class Money {
    /** The store switch (GameState.maxCount): 10 keeps every top-up entry shut, 0/3/5 hide tabs, 1 opens all (the default; -Dstandin.store=10 for the redeem button). */
    static final int STORE_OPEN = Integer.getInteger("standin.store", 1);

    /** One redeem offer: id, title, carrier (VTT, VMS, VNP; "" for an item), value in VNĐ, price, least gold to redeem it. */
    record Offer(int id, String title, String carrier, long value, long price, long least) {
    }

    /** One in-app product: the store's product id, the gold it buys, its price in VNĐ. */
    record Product(String id, int gold, int price) {
    }

    static final List<Product> PRODUCTS = List.of(new Product("goi_vang_1", 20000, 22000), new Product("goi_vang_2", 50000, 55000),
            new Product("goi_vang_3", 100000, 109000), new Product("goi_vang_4", 250000, 269000));

    static final List<Offer> OFFERS = List.of(
            new Offer(1, "Thẻ Viettel 50.000", "VTT", 50000, 600000, 700000),
            new Offer(2, "Thẻ Viettel 100.000", "VTT", 100000, 1200000, 1300000),
            new Offer(3, "Thẻ Mobifone 50.000", "VMS", 50000, 600000, 700000),
            new Offer(4, "Thẻ Vinaphone 50.000", "VNP", 50000, 600000, 700000),
            new Offer(5, "Tai nghe", "", 0, 2000000, 2100000));

    /** Transfer history rows [long other id][long signed amount][UTF "time date"] and redeem rows [UTF][UTF][UTF], by account name. */
    static final Map<String, List<Object[]>> TRANSFERS = new ConcurrentHashMap<>();
    static final Map<String, List<String[]>> REDEEMS = new ConcurrentHashMap<>();

    static void register() {
        GameServer.Handler login = GameServer.HANDLERS.get((byte) -81);
        GameServer.on(-81, (session, in) -> {
            login.handle(session, in);
            if (session.account != null) {
                session.send(-101, out -> {
                    out.writeShort(PRODUCTS.size());
                    for (Product product : PRODUCTS) {
                        out.writeUTF(product.id());
                        out.writeInt(product.gold());
                        out.writeInt(product.price());
                    }
                });
            }
        });
        GameServer.on(108, Money::cardTopUp);
        GameServer.on(-72, (session, in) -> transfer(session, in, false));
        GameServer.on(-76, (session, in) -> transfer(session, in, true));
        GameServer.on(-73, Money::transferHistory);
        GameServer.on(-58, Money::offers);
        GameServer.on(-57, Money::redeem);
        GameServer.on(-75, Money::redeemHistory);
        GameServer.on(-97, Money::withdraw);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** 108 [UTF name][short carrier][UTF code][UTF serial]: no card network here, so 107 [UTF refusal]. */
    static void cardTopUp(GameServer.Session session, DataInputStream in) throws IOException {
        String name = in.readUTF();
        short carrier = in.readShort();
        in.readUTF();
        in.readUTF();
        GameServer.log(name + " top-up card, carrier " + carrier + ": no card network, refused");
        session.send(107, out -> out.writeUTF("Nạp thẻ không thành công: không kết nối được nhà mạng để kiểm tra thẻ."));
    }

    /**
     * -72 / -76 [long to id][long gold]: -72 checks and answers -76 [byte 1][UTF name][long id][long gold][long fee];
     * -76 moves the gold and answers -76 [byte 2][long gold now][UTF]; a refusal is -76 [byte 0][UTF].
     */
    static void transfer(GameServer.Session session, DataInputStream in, boolean move) throws IOException {
        long toId = in.readLong();
        long gold = in.readLong();
        Accounts.Account from = session.account;
        Accounts.Account to = Accounts.ACCOUNTS.values().stream().filter(a -> a.id == toId).findFirst().orElse(null);
        String refusal = to == null ? "Không tìm thấy UserID " + toId + "!" : to == from ? "Bạn không thể chuyển Gold cho chính mình!"
                : gold <= 0 ? "Số Gold không hợp lệ!" : null;
        synchronized (Money.class) {
            if (refusal == null && from.gold < gold) {
                refusal = "Bạn không đủ Gold để chuyển";
            }
            if (refusal != null) {
                String message = refusal;
                session.send(-76, out -> {
                    out.writeByte(0);
                    out.writeUTF(message);
                });
                return;
            }
            if (!move) {
                session.send(-76, out -> {
                    out.writeByte(1);
                    out.writeUTF(to.nickname);
                    out.writeLong(to.id);
                    out.writeLong(gold);
                    out.writeLong(0);
                });
                return;
            }
            from.gold -= gold;
            to.gold += gold;
            TRANSFERS.computeIfAbsent(from.name, k -> new ArrayList<>()).add(new Object[] {to.id, -gold, now("HH:mm dd/MM/yyyy")});
            TRANSFERS.computeIfAbsent(to.name, k -> new ArrayList<>()).add(new Object[] {from.id, gold, now("HH:mm dd/MM/yyyy")});
        }
        session.send(-76, out -> {
            out.writeByte(2);
            out.writeLong(from.gold);
            out.writeUTF("Bạn đã chuyển " + gold + " Gold cho " + to.nickname + " (ID " + to.id + ").");
        });
    }

    /** -73 []: answers -73 [short n] n x [long other id][long signed gold][UTF "time date", read as the Giờ and Ngày columns]. */
    static void transferHistory(GameServer.Session session, DataInputStream in) throws IOException {
        List<Object[]> rows = new ArrayList<>(TRANSFERS.getOrDefault(session.account.name, List.of()));
        session.send(-73, out -> {
            out.writeShort(rows.size());
            for (Object[] row : rows) {
                out.writeLong((Long) row[0]);
                out.writeLong((Long) row[1]);
                out.writeUTF((String) row[2]);
            }
        });
    }

    /** -58 []: answers -58 [short n] n x [int id][UTF title][UTF carrier][long value][long price][long least][UTF image]. */
    static void offers(GameServer.Session session, DataInputStream in) throws IOException {
        session.send(-58, out -> {
            out.writeShort(OFFERS.size());
            for (Offer offer : OFFERS) {
                out.writeInt(offer.id());
                out.writeUTF(offer.title());
                out.writeUTF(offer.carrier());
                out.writeLong(offer.value());
                out.writeLong(offer.price());
                out.writeLong(offer.least());
                out.writeUTF("");
            }
        });
    }

    /**
     * -57 [int offer][long price]: takes the price if the player has at least the offer's least gold,
     * and records the request (no reward can be sent from here); answers 9 [long gold now]
     * and 101 [UTF], or 101 [UTF refusal].
     */
    static void redeem(GameServer.Session session, DataInputStream in) throws IOException {
        int id = in.readInt();
        long price = in.readLong();
        Offer offer = OFFERS.stream().filter(o -> o.id() == id).findFirst().orElse(null);
        Accounts.Account account = session.account;
        String message;
        synchronized (Money.class) {
            if (offer == null || offer.price() != price) {
                message = "Phần thưởng không hợp lệ!";
            } else if (account.gold < offer.least()) {
                message = "Bạn cần có " + price + " Gold đổi thưởng và ít nhất " + offer.least() + " Gold duy trì tài khoản";
            } else {
                account.gold -= price;
                REDEEMS.computeIfAbsent(account.name, k -> new ArrayList<>()).add(new String[] {offer.title(), "Chờ duyệt", now("HH:mm dd/MM/yyyy")});
                message = "Yêu cầu đổi " + offer.title() + " đã được ghi nhận.";
                session.send(9, out -> out.writeLong(account.gold));
            }
        }
        session.send(101, out -> out.writeUTF(message));
    }

    /** -75 []: answers -75 [short n] n x [UTF reward][UTF status][UTF "time date"]. */
    static void redeemHistory(GameServer.Session session, DataInputStream in) throws IOException {
        List<String[]> rows = new ArrayList<>(REDEEMS.getOrDefault(session.account.name, List.of()));
        session.send(-75, out -> {
            out.writeShort(rows.size());
            for (String[] row : rows) {
                out.writeUTF(row[0]);
                out.writeUTF(row[1]);
                out.writeUTF(row[2]);
            }
        });
    }

    /**
     * -97 [long gold]: between rounds, adds the gold (at most the account's) to the player's seat and
     * shows the table the new seat gold (-100 + the room snapshot, to all); otherwise nothing changes.
     */
    static void withdraw(GameServer.Session session, DataInputStream in) throws IOException {
        long gold = in.readLong();
        synchronized (Tables.class) {
            Lobby.Table table = Tables.tableOf(session);
            Lobby.Player me = table == null ? null : Tables.player(table, session.account.name);
            if (me == null || me.hand.length > 0 || gold <= 0 || gold > session.account.gold) {
                GameServer.log(session.account.name + " withdraw " + gold + " refused");
                return;
            }
            me.gold += gold;
            Tables.sendSnapshot(table, null);
        }
    }
}
