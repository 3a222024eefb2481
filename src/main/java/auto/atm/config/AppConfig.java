/*
 * Global settings as public static fields: server address and app version, branding contacts,
 * localized action-button labels, and gameplay and betting defaults. The non-final fields can be
 * reassigned by any code at runtime, and every reader sees the value most recently assigned.
 */
package auto.atm.config;

public final class AppConfig {

    // ── Network ──────────────────────────────────────────────────────────────
    public static int serverPort = 3966;
    public static String serverHost = "203.0.113.10";
    public static String appVersion = "1.0.0";

    // ── Branding ─────────────────────────────────────────────────────────────
    public static String websiteUrl    = "https://games.example/";
    public static String hotlinePhone  = "0900000000";
    public static String facebookUrl   = "https://www.facebook.com/examplepage";
    public static String supportEmail  = "support@mail.example";
    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public static String appName       = "ATM";

    // ── Action-button text labels  { English, Vietnamese } ───────────────────
    public static final String[] raiseLabels      = { "Raise",           "\u0110\u1eb7t" };
    public static final String[] foldLabels       = { "Fold",            "B\u1ecf" };
    public static final String[] checkFoldLabels  = { "  Check/Fold",    "  Xem b\u00e0i/B\u1ecf" };
    public static final String[] checkLabels      = { "Check",           "Xem" };
    public static final String[] callLabels       = { "Call",            "THEO" };
    public static final String[] callAnyLabels    = { "Call any",        "T\u1ed1" };
    public static final String[] raiseCaps        = { "RAISE",           "T\u1ed1" };
    public static final String[] allInLabels      = { "All in",          "T\u1ea4T TAY" };
    public static final String[] okLabels         = { "OK",              "\u0110\u1ed3ng \u00fd" };

    /**
     * minBetStep and betStep start equal, and startingChips is a long, so chip counts above the
     * int range fit.
     */
    public static boolean fastMode       = false;
    public static boolean autoPlay       = false;
    public static float   minBetStep     = 0.25f;
    public static float   betStep        = 0.25f;
    public static long    startingChips  = 500_000L;
    public static boolean soundEnabled   = true;
}
