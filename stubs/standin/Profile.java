package standin;

/** The stand-in's part for the profile jobs. */
final class Profile {
    static void register() {
    }
}
