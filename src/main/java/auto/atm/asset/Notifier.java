package auto.atm.asset;

/**
 * Text display surface; label and popup calls take plain strings, with button and icon choices
 * passed as strings too.
 */
public interface Notifier {
    void hide();
    void showText(String text);
    void showTextWithTitle(String title, String text);
    void showTextWithButtons(String title, String text, String buttonFlags);
    void clear();
    void setLabel(String text);
    void setLabelPair(String mainText, String bottomText);
    void reset();
    void setLabelAndIcon(String text, String iconTypeStr);
    /** Server host the client connects to, from the launcher argument or the stored setting. */
    String getServerHost();
    /** Called once the assets are loaded, right after the first connect. */
    void init();
    /** Opens the fanpage, in the Facebook app with this app id where there is one. */
    void openFanpage(String url, String appId);
    void callPhone(String number);
    /** Sends an SMS with this text to this number (top-up and password SMS). */
    void sendMessage(String text, String number);
    /** Opens a message to this contact. */
    void sendMessage(String contact);
    void inviteFriends();
    /** Buys the in-app gold item with this product id. */
    void purchase(String productId);
}
