package standin;

/** The stand-in's part for the taixiu jobs. */
final class TaiXiu {
    static void register() {
    }
}
