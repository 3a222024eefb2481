/*
 * Plain holder pairing a player name and session code with start and end times.
 */
package auto.atm.taixiu.ui;

public final class RecordEntry {
    public String playerName;
    public long startTime;
    public String sessionCode;
    public long endTime;
}
