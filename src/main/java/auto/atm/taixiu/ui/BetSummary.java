/*
 * Plain holder for one bet line: label, type, total, bet, payout and flag.
 */
package auto.atm.taixiu.ui;

public final class BetSummary {
    public String label;
    public byte type;
    public long total = 0L;
    public long bet = 0L;
    public long payout = 0L;
    public byte flag;
}
