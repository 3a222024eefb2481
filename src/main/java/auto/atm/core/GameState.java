/*
 * Holds process-wide settings, player data, pending lists and loaded sounds in one lazily created
 * instance that other classes read and write through its public fields, plus static helpers that
 * turn counts into display text. DownloadListener and ImageLoader set failed,
 * UpdateCoinLabelRunnable calls formatCount, and PlayButtonListener reads paused and statistics.
 * Every sound method checks enabled and a non-null sound before playing, and vibrate also needs
 * locked.
 */
package auto.atm.core;

import auto.atm.GameConfig;
import auto.atm.model.Choice;
import auto.atm.model.DataBlob;
import auto.atm.model.ErrorInfo;
import auto.atm.model.Item;
import auto.atm.model.Layout;
import auto.atm.model.Mail;
import auto.atm.model.Session;
import auto.atm.model.TextureLoader;
import auto.atm.net.Packet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public final class GameState {
	/**
	 * Set by the first getInstance call and never replaced afterwards.
	 */
	private static GameState instance;
	public static boolean muted = false;
	public static boolean debugMode = false;
	/**
	 * Returned by formatCount and formatFull for negative values, which none of their ranges
	 * cover.
	 */
	protected static String emptyString = "";
	/**
	 * Groups digits in threes and shows at most one fraction digit; formatCount and formatShort
	 * both use it.
	 */
	public static DecimalFormat plainFormat = new DecimalFormat("###,###.#");
	/**
	 * The K, M and B letters are literal suffixes printed after the number and do no scaling;
	 * formatCount divides the value before using them.
	 */
	public static DecimalFormat kiloFormat = new DecimalFormat("###,###.#K");
	public static DecimalFormat megaFormat = new DecimalFormat("###,###.#M");
	public static DecimalFormat gigaFormat = new DecimalFormat("###,###.#B");
	public static DecimalFormat fractionFormat = new DecimalFormat("###,###.#");
	public static DecimalFormat groupFormat = new DecimalFormat("###,###,###");
	public static DecimalFormat groupFractionFormat = new DecimalFormat("###,###,###,###.#");
	public static DecimalFormat largeGroupFormat = new DecimalFormat("###,###,###,###,###.#");

	public com.badlogic.gdx.audio.Music mainPanel;
	public com.badlogic.gdx.audio.Music sidePanel;
	public GameConfig owner;
	public com.badlogic.gdx.audio.Sound closeButton;
	public String pendingText;
	public com.badlogic.gdx.audio.Sound scoreLabel;
	public com.badlogic.gdx.audio.Sound winSound;
	public com.badlogic.gdx.audio.Sound loseSound;
	public com.badlogic.gdx.audio.Sound failSound;
	public com.badlogic.gdx.audio.Sound shopButton;
	public com.badlogic.gdx.audio.Sound rewardLabel;
	public com.badlogic.gdx.audio.Sound messageBox;
	public com.badlogic.gdx.audio.Sound bannerImage;
	public com.badlogic.gdx.audio.Sound timerLabel;
	public com.badlogic.gdx.audio.Sound progressBar;
	public com.badlogic.gdx.audio.Sound menuPanel;
	public com.badlogic.gdx.audio.Sound hidePanel;
	public com.badlogic.gdx.audio.Sound dialogBox;
	public com.badlogic.gdx.audio.Sound overlay;
	public com.badlogic.gdx.audio.Sound tipLabel;
	public com.badlogic.gdx.audio.Sound updateTask;
	public com.badlogic.gdx.audio.Sound moveTask;
	public com.badlogic.gdx.audio.Sound titleLabel;
	public com.badlogic.gdx.audio.Sound infoPanel;
	public com.badlogic.gdx.audio.Sound avatarImage;
	public com.badlogic.gdx.audio.Sound infoTask;
	public com.badlogic.gdx.audio.Sound confirmPanel;
	public String playerName;
	public String avatarUrl;
	public long startTime;
	public long elapsedTime;
	public long lastTime;
	public Vector<DataBlob> playerList;
	public com.badlogic.gdx.audio.Sound hintLabel;
	public long timeStamp;
	public String statusText;
	public boolean soundOn;
	public short speed;
	public long startMillis;
	public long endMillis;
	public long pauseMillis;
	public int maxItems = 50000;
	public int stage = 1;
	public boolean checkFlag = false;
	public boolean disabled = false;
	/**
	 * Given this instance as its owner while the instance itself is still being built.
	 */
	public GameStateHolder stateHolder = new GameStateHolder(this);
	public auto.atm.model.GameState statistics = new auto.atm.model.GameState();
	public ArrayList<Object> queue = new ArrayList();
	public int counter = 0;
	public boolean loaded = false;
	public ArrayList<TextureLoader> activeList = new ArrayList();
	public ArrayList<TextureLoader> pendingList = new ArrayList();
	public Vector<Packet> messages = new Vector();
	public Vector<Session> events = new Vector();
	public ArrayList<TextureLoader> waitingList = new ArrayList();
	public ArrayList<TextureLoader> doneList = new ArrayList();
	public ArrayList<TextureLoader> skipList = new ArrayList();
	public ArrayList<Mail> animations = new ArrayList();
	public ArrayList<ErrorInfo> effects = new ArrayList();
	public int level = 1;
	public int slot = 0;
	public int rows = 4;
	public int columns = 4;
	public long limit = 0L;
	public long deadline = 0L;
	public boolean paused = false;
	public boolean finished = false;
	public boolean enabled = true;  // gates the sound playback below
	public boolean locked = false;  // gates vibration
	public boolean visible = true;
	public boolean flipped = false;
	public boolean chatEnabled = true;
	public boolean inviteEnabled = true;
	public boolean notifyEnabled = true;
	public boolean effectsEnabled = true;
	public int multiplier = 1;
	public int maxCount = 10;
	public boolean readyRequested = false;
	public ArrayList<Item> items = new ArrayList();
	public byte mode;
	public String prefix = "";
	public String suffix = "";
	/**
	 * Set to true when saving a downloaded avatar or posting a cached avatar texture throws.
	 */
	public boolean failed = false;
	public ArrayList<Layout> gifts = new ArrayList();
	public String sessionToken;
	public int width = 4000;
	public int height = 6000;
	public int cellWidth = 1000;
	public int cellHeight = 1000;
	public int scale = 1;
	public int spacing = 5;
	public int padding = 1;
	public String userName;
	/** Number the small SMS top-up is sent to; the large one goes to suffix. */
	public String smallSmsNumber;
	/** Settings toggle: send ready by itself when a round ends. */
	public boolean autoReady = false;
	/** Sort orders of the lobby table list, flipped by ToggleMButton and ToggleOptionButton. */
	public boolean toggleM = false;
	public boolean toggleO = false;
	public Vector<Choice> tasks = new Vector();

	/**
	 * Lazily creates the single instance on the first call; every later call returns that same
	 * object.
	 */
	public static GameState getInstance() {
		if (instance == null) {
			instance = new GameState();
		}

		return instance;
	}

	/**
	 * Picks a format by range: below 1,000,000 prints the whole grouped value (999,999 gives
	 * "999,999"); up to 99,999,999 divides by 1000 with integer division and adds K (2,500,000
	 * gives "2,500K"); from 100,000,000 divides by 1,000,000 and adds M (150,000,000 gives
	 * "150M"). Because the division is on longs, no fraction digit ever appears.
	 */
	public static String formatCount(long value) {
		return value < 1000000L && value >= 0L
			? plainFormat.format(value)
			: (value >= 1000000L && value < 100000000L
				? kiloFormat.format(value / 1000L)
				: (value >= 100000000L
					? megaFormat.format(value / 1000000L) : emptyString));
	}

	/**
	 * Returns false at the first character outside '0' to '9', so signs, spaces and decimal points
	 * fail ("-5" gives false); an empty string has nothing to reject and returns true, and a null
	 * string throws.
	 */
	public static boolean isNumeric(String str) {
		boolean isNumeric = false;

		for (int idx = 0; idx < str.length(); ++idx) {
			char c = str.charAt(idx);
			if ('0' > c || c > '9') {
				return isNumeric;
			}
		}

		isNumeric = true;
		return isNumeric;
	}

	/**
	 * Divides in float and keeps one fraction digit: zero or less gives "0", 999 gives "999",
	 * 1,500 gives "1.5K", 2,340,000 gives "2.3M", and 1,000,000,000 gives "1B".
	 */
	public static String formatShort(long value) {
		return value <= 0L
			? "0"
			: (value < 1000L
				? String.valueOf(value)
				: (value >= 1000L && value < 1000000L
					? plainFormat.format(value / 1000.0F) + "K"
					: (value >= 1000000L && value < 1000000000L
						? plainFormat.format(value / 1000000.0F) + "M"
						: (value >= 1000000000L
							? plainFormat.format(value / 1.0E9F) + "B" : ""))));
	}

	/**
	 * Never abbreviates: values below 1,000,000 use fractionFormat and larger ones the wider
	 * grouped patterns, so 123,456,789 prints "123,456,789"; negatives give the empty string.
	 */
	public static String formatFull(long value) {
		return value < 1000000L && value >= 0L
			? fractionFormat.format(value)
			: (value >= 1000000L && value < 100000000L
				? groupFormat.format(value)
				: (value >= 100000000L
					? groupFractionFormat.format(value) : emptyString));
	}

	/**
	 * Plays its sound once per call, and does nothing while enabled is false or before that sound
	 * is assigned.
	 */
	public final void onCardMoved() { if (this.enabled && this.updateTask != null) this.updateTask.play();}

	public final void onKeyTap() { if (this.enabled && this.moveTask != null) this.moveTask.play();}

	public final void onKeyHold() { if (this.enabled && this.menuPanel != null) this.menuPanel.play();};

	/**
	 * Skipped while the main panel is playing; otherwise it plays it.
	 */
	public final void playHurry() { if (!(!this.enabled || this.mainPanel == null || this.mainPanel.isPlaying())) {this.mainPanel.play();}};

	public final void onUserAction() { if (this.enabled && this.confirmPanel != null) this.confirmPanel.play();};

	public final void notifyJoin() { if (this.enabled && this.hidePanel != null) this.hidePanel.play();};

	/**
	 * Like playHurry but for sidePanel: a Music that is still playing is not restarted, so
	 * repeated calls leave the current playback running.
	 */
	public final void tick() { if (!(!this.enabled || this.sidePanel == null || this.sidePanel.isPlaying())) {this.sidePanel.play();}};

	public final void onOwnTurn() { if (this.enabled && this.overlay != null) this.overlay.play();};

	public final void onSpinnerResult() { if (this.enabled && this.infoTask != null) this.infoTask.play();};

	public final void onResult() { if (this.enabled && this.infoPanel != null) this.infoPanel.play();};

	/**
	 * Needs both locked and enabled, then vibrates for 50 milliseconds through the libGDX input
	 * module.
	 */
	public final void vibrate() { if (this.locked && this.enabled) com.badlogic.gdx.Gdx.input.vibrate(50);};

	/**
	 * True when the player's statistics gold is below limit.
	 */
	public final boolean isTimedOut() { return this.statistics.gold < this.limit;};

	public final void triggerMessageBox() { if (this.enabled && this.messageBox != null) this.messageBox.play();};

	public final void onButtonClick() { if (this.enabled && this.tipLabel != null) this.tipLabel.play();}

	public final void notifyWin() { if (this.enabled && this.avatarImage != null) this.avatarImage.play();}
}
