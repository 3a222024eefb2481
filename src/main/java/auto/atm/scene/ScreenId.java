package auto.atm.scene;

/**
 * Screen ids passed to GameScreen.changeScreen; ScreenSwitchMap maps each one to its branch.
 */
public final class ScreenId {
    /**
     * Ids start at 1 and rise by one, up to CHAT at 13.
     */
    public static final int HOME = 1;
    public static final int GAME_TABLE = 2;
    public static final int GAME_SELECT = 3;
    public static final int LOGIN = 4;
    public static final int REGISTER = 5;
    public static final int SETTINGS = 6;
    public static final int SHOP = 7;
    public static final int RANKING = 8;
    public static final int LOBBY = 9;
    public static final int PROFILE = 10;
    public static final int HELP = 11;
    public static final int INFO = 12;
    public static final int CHAT = 13;

    /**
     * Every screen id, in order.
     */
    public static int[] values() {
        // Ascending order; a new id has to be added here too, or values() will not return it.
        return new int[] {HOME, GAME_TABLE, GAME_SELECT, LOGIN, REGISTER, SETTINGS, SHOP, RANKING, LOBBY, PROFILE, HELP, INFO, CHAT};
    }
}
