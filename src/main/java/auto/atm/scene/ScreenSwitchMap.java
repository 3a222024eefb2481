/*
 * Converts each screen id into the case number that GameScreen.changeScreen switches on.
 */
package auto.atm.scene;

// Maps each screen id to the branch that GameScreen.changeScreen takes for it.
final class ScreenSwitchMap {
    /**
     * Indexed by id minus one; ids not assigned below keep 0, which no case in changeScreen
     * handles.
     */
    static final int[] branches = new int[ScreenId.values().length];

    static {
        branches[ScreenId.HOME - 1] = 1;
        branches[ScreenId.GAME_TABLE - 1] = 2;
        branches[ScreenId.GAME_SELECT - 1] = 3;
        branches[ScreenId.LOGIN - 1] = 4;
        branches[ScreenId.REGISTER - 1] = 5;
        branches[ScreenId.SETTINGS - 1] = 6;
        branches[ScreenId.SHOP - 1] = 7;
        branches[ScreenId.RANKING - 1] = 8;
        branches[ScreenId.LOBBY - 1] = 9;
        branches[ScreenId.PROFILE - 1] = 10;
        branches[ScreenId.HELP - 1] = 11;
        branches[ScreenId.INFO - 1] = 12;
        branches[ScreenId.CHAT - 1] = 13;
    }
}
