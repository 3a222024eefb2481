package auto.atm.bet;

import auto.atm.component.Group;

/**
 * A seat place of the Xóc Đĩa table. positionX and positionY hold the seat centres on a 960x540
 * screen: 0 is the local player's place at the bottom, 1 to 8 run round the table from the
 * lower left to the lower right, and 9 is the dealer's place at the top.
 */
public final class Slot extends Group {

	/**
	 * Entry i of positionX and entry i of positionY together give the centre of seat i, so both
	 * arrays must keep ten entries.
	 */
	public static float[] positionX = { 400, 60, 60, 60, 220, 740, 900, 900, 900, 480 };
	public static float[] positionY = { 60, 160, 290, 420, 490, 490, 420, 290, 160, 470 };
}
