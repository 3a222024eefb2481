/*
 * Dialog with a centred title, a close button, a vertically scrolling wrapped message and two
 * buttons. init builds the layout from the background image's size. setMessage changes the text
 * later. The buttons read confirmListener and cancelListener when pressed.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.asset.Callback;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Notice-style popup with a title, a scrollable message and confirm/cancel buttons; every button
 * ends by calling scheduleHide on the owning popup.
 */
public final class LogoutDialog extends AnimatedDialog {

    public LogoutDialog(GameConfig g, BasePopup popup) {
        super(g, popup);
    }

    Image icon;
    Label messageLabel;
    private ScrollPane scrollPane;

    private LabeledButton okButton;
    private LabeledButton cancelButton;
    /**
     * Either callback may be null; the buttons skip a null one.
     */
    public Callback confirmListener;
    public Callback cancelListener;

    @Override
    public final void init() {
        icon = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        icon.setOrigin(Align.center);
        addActor(icon);

        // The background image fixes the dialog size, and the positions below depend on it.
        this.setSize(icon.getWidth(), icon.getHeight());
        // A centred origin lets scaling or rotation actions pivot about the middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label label = new Label("THÔNG BÁO", Assets.getInstance().labelStyleU);
        label.setTouchable(Touchable.disabled);
        label.setColor(Color.valueOf("feffb5"));
        addActor(label);
        label.setSize(icon.getWidth(), 50);
        label.setAlignment(Align.center);
        label.setPosition(0, getHeight() - label.getHeight() - 20);

        LabeledButton closeButton = new CloseButton(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - 4, getHeight() - closeButton.getHeight() - 8);

        messageLabel = new Label("noi dung", Assets.getInstance().labelStyleS);
        // Wrapping needs a width, which the scroll pane supplies to its child.
        messageLabel.setAlignment(Align.center, Align.topLeft);
        messageLabel.setWrap(true);

        this.scrollPane = new ScrollPane(messageLabel);
        // The message area is 45 pixels narrower than the dialog and about half its height.
        scrollPane.setSize(getWidth() - 45, getHeight() / 2 - 20);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, getHeight() / 2 - scrollPane.getHeight() / 2 - 10);
        addActor(scrollPane);
        // Only horizontal scrolling is turned off, so long wrapped text scrolls vertically.
        scrollPane.setScrollingDisabled(true, false);


        okButton = new ConfirmLogoutButton(this, "btn_dongy");
        okButton.setPosition(getWidth() / 2 - okButton.getWidth() - 10, 25);
        addActor(okButton);

        cancelButton = new CancelLogoutButton(this, "btn_huybo");
        cancelButton.setPosition(getWidth() / 2 + 10, okButton.getY());
        addActor(cancelButton);
    }

    public final void setMessage(String str) {
        // postRunnable runs the task on the render thread before a later frame, so callers on
        // other threads don't touch the label directly.
        Gdx.app.postRunnable(new SetMessageTask(this, str));
    }
}
