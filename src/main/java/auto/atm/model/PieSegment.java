package auto.atm.model;

/**
 * Edge of the PieProgressBar box that its ray crosses; NONE when it crosses none.
 */
public final class PieSegment {
	/**
	 * Plain int codes. NONE is 0, so an int left at its default reads as no edge.
	 */
	public static final int NONE = 0;
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
}
