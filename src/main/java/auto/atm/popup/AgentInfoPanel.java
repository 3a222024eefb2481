/*
 * Builds a panel holding a scrollable, word-wrapped text label, with a centered contact button at
 * the bottom. The label sits inside a scroll pane that scrolls only vertically. The button carries
 * an icon and a second label as child actors, so the whole strip reacts as one button.
 * contactLabel is public so other code can replace the contact text after construction.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class AgentInfoPanel extends Group {
    final PaymentPopup screen;
    Label agentLabel;
    private ScrollPane scrollPane;
    private LabeledButton contactButton;
    public Label contactLabel;

    public AgentInfoPanel(PaymentPopup screen) {
        this.screen = screen;
        // Like the other tabs, it grows by GameConfig.offsetX and offsetY.
        this.setSize((float) (GameConfig.offsetX + 758), (float) (GameConfig.offsetY + 487));
        this.agentLabel = new Label("Đại lý", Assets.getInstance().labelStyleT);
        this.scrollPane = new ScrollPane(this.agentLabel);
        // The pane leaves 10 px margins left and right and starts 90 px up, which keeps the bottom
        // strip free for the 50 px-high contact button placed at y = 10.
        this.scrollPane.setSize(this.getWidth() - 20.0F, this.getHeight() - 100.0F);
        this.scrollPane.setPosition(10.0F, 90.0F);
        // Horizontal scrolling is off and vertical scrolling is on, so with wrapping enabled, long
        // text grows downward only.
        this.scrollPane.setScrollingDisabled(true, false);
        this.addActor(this.scrollPane);
        // Sized after the pane so the label takes the pane's final width, which wrapping relies
        // on.
        this.agentLabel.setSize(this.scrollPane.getWidth(),this.scrollPane.getHeight());
        this.agentLabel.setAlignment(10,10);
        this.agentLabel.setColor(Color.WHITE);
        this.agentLabel.setWrap(true);
        this.contactButton = new ContactButton(this, "btn_trongsuot", screen);
        this.contactButton.setSize(250.0F, 50.0F);
        this.contactButton.setPosition(this.getWidth() / 2.0F - this.contactButton.getWidth() / 2.0F, 10.0F);
        this.addActor(this.contactButton);
        Image contactIcon = new Image(Assets.getInstance().atlas.findRegion("ic_hotro"));
        this.contactButton.addActor(contactIcon);
        // The icon and the label are made non-touchable so taps on them fall through to the button
        // underneath.
        contactIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        contactIcon.setPosition(5.0F, this.contactButton.getHeight() / 2.0F - contactIcon.getHeight() / 2.0F);
        this.contactLabel = new Label("Liên hệ: 0123456789", Assets.getInstance().labelStyleU);
        this.contactButton.addActor(this.contactLabel);
        this.contactLabel.setSize(this.contactButton.getWidth(), this.contactButton.getHeight());
        this.contactLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // getX(16) is the icon's right edge (Align.right), so the text starts 5 px past the icon.
        this.contactLabel.setPosition(contactIcon.getX(16)+5, this.contactButton.getHeight() / 2.0F - this.contactLabel.getHeight() / 2.0F);
    }
}
