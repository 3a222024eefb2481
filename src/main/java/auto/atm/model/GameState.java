package auto.atm.model;

/**
 * The leave-registered and in-round flags are static and shared by every instance; the other fields belong to each
 * instance.
 */
public final class GameState {

	/**
	 * Both start disabled until set.
	 */
	private static boolean leaveRegistered = false;
    private static boolean inRound = false;
	public String token;
	public String nickname;
	
	public long gold;
	public int level;
	public long exp;
	public String name = "";
	public long id = 0;
	public String region = "";
	public String email = "";
	public String credential = "";
	public String phoneNumber = "";
	/** Largest gold ever held, and when the record was last updated. */
	public long maxCoins = 0;
	public String updateTime = "";
	/** Win and lose lists, "name-count,name-count". */
	public String primaryStat = "";
	public String secondaryStat = "";
	public String locale = "";
	public long coins = 0;
	/**
	 * version defaults to 1, unlike the other counters.
	 */
	public int version = 1;
	public String deviceId = "";
	public long createdAt = 0;
	public byte status = 0;
	public int wins = 0;
	public int losses = 0;
	public int rank = 0;
	public long score = 0;
	public long playTime = 0;
	public long stamina = 0;
	public String avatarUrl = "";
	public int avatarIndex = 0;
	public int hp = 0;
	public int mp = 0;
	public byte flags = 0;
	
	public static void setLeaveRegistered(boolean enabled) {
		leaveRegistered = enabled;
	}
	public static boolean isLeaveRegistered() {
		return leaveRegistered;
	}
	public static void setInRound(boolean enabled) {
		inRound = enabled;
	}

	public static boolean isInRound() {
		return inRound;
	}
}
