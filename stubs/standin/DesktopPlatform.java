package standin;

import auto.atm.asset.Notifier;
import auto.atm.config.AppConfig;

/**
 * Stand-in for the device services the platform hook reaches on a phone (native notices, the
 * dialer, SMS, the app store, the Facebook app), which a desktop doesn't have: each call is
 * reported on the console and nothing is sent, called or paid. The server host is the launcher's setting.
 */
public final class DesktopPlatform implements Notifier {
    private final String serverHost;

    /** A null host means the stored setting, which GameConfig puts in AppConfig.serverHost. */
    public DesktopPlatform(String serverHost) {
        this.serverHost = serverHost;
    }

    static void report(String text) {
        System.out.println("[platform stand-in] " + text);
    }

    @Override
    public String getServerHost() {
        return serverHost != null ? serverHost : AppConfig.serverHost;
    }

    @Override
    public void init() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void showText(String text) {
        report(text);
    }

    @Override
    public void showTextWithTitle(String title, String text) {
        report(title + ": " + text);
    }

    @Override
    public void showTextWithButtons(String title, String text, String buttonFlags) {
        report(title + ": " + text);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setLabel(String text) {
        report(text);
    }

    @Override
    public void setLabelPair(String mainText, String bottomText) {
        report(mainText + " / " + bottomText);
    }

    @Override
    public void reset() {
    }

    @Override
    public void setLabelAndIcon(String text, String iconTypeStr) {
        report(text);
    }

    @Override
    public void openFanpage(String url, String appId) {
        report("no Facebook app here; fanpage " + url);
    }

    @Override
    public void callPhone(String number) {
        report("no phone here; not calling " + number);
    }

    @Override
    public void sendMessage(String text, String number) {
        report("no SMS here; not sent, nothing paid: \"" + text + "\" to " + number);
    }

    @Override
    public void sendMessage(String contact) {
        report("no SMS here; no message opened to " + contact);
    }

    /** The store answers unpaid: nothing is bought or credited. */
    @Override
    public void purchase(String productId) {
        report("no store here; " + productId + " not paid");
    }

    @Override
    public void inviteFriends() {
        report("no Facebook app here; no invite sent");
    }
}
