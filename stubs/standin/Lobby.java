package standin;

/** The stand-in's part for the lobby jobs. */
final class Lobby {
    static void register() {
    }
}
