package auto.atm.state;

/**
 * How the player got into the game, kept in GameScreen.loginMode: accounts that signed in with a
 * name and password or registered one may change their password and avatar.
 */
public final class LoginState {
    /**
     * Compared by value, so these numbers must stay distinct.
     */
    public static final int SIGNED_IN = 1;
    public static final int REGISTERED = 2;
}
