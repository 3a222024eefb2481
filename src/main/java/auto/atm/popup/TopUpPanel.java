/*
 * Lays out the top-up tab: a yellow note near the top and two amount buttons side by side in the
 * middle. The button titles use GameState's width and height counts, read once here, while each
 * button reads its count again when selected to build the confirm text.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.core.GameState;
import auto.atm.component.Group;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;

public final class TopUpPanel extends Group {
    final PaymentPopup screen;
    public AmountButton smallTopUpButton;
    public AmountButton largeTopUpButton;

    public TopUpPanel(PaymentPopup screen) {
        this.screen = screen;
        this.setSize(758.0F, 487.0F);
        Label noteLabel = new Label("Mỗi ngày chỉ được phép nạp tối đa 10 tin nhắn", Assets.getInstance().labelStyleT);
        noteLabel.setColor(Color.YELLOW);
        this.addActor(noteLabel);
        noteLabel.setSize(this.getWidth(), 30.0F);
        noteLabel.setAlignment(1);
        noteLabel.setPosition(0.0F, this.getHeight() - 70.0F);
        this.smallTopUpButton = new SmallTopUpButton(this, GameState.formatCount(GameState.getInstance().width) + " Gold", "10.000", screen);
        this.largeTopUpButton = new LargeTopUpButton(this, GameState.formatCount(GameState.getInstance().height) + " Gold", "15.000", screen);
        this.addActor(this.smallTopUpButton);
        this.addActor(this.largeTopUpButton);
        // The two buttons sit 10 px either side of the center line: the small one ends at width/2
        // - 10 and the large one starts at width/2 + 10. They share a y that centers the small
        // button vertically.
        this.smallTopUpButton.setPosition(this.getWidth() / 2.0F - smallTopUpButton.getWidth() - 10.0F, this.getHeight() / 2.0F - smallTopUpButton.getHeight() / 2.0F);
        this.largeTopUpButton.setPosition(this.getWidth() / 2.0F + 10.0F, this.smallTopUpButton.getY());
    }
}
