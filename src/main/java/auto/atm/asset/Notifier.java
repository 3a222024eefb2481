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
}
