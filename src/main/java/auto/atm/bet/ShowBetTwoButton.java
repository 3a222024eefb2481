/*
 * Button that records a user action, sends the single byte 2 through sendByteOnly, and then dims
 * the table's cancelEvenButton.
 */
package auto.atm.bet;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class ShowBetTwoButton extends LabeledButton {

    final EvenOddTable outer;

    ShowBetTwoButton(EvenOddTable evenOddTable, String tag, TextureRegion skin, BitmapFont font, Color color) {
        super(tag, skin, font, color);
        outer = evenOddTable;
    }

    @Override
    public final void activate() {
        GameState.getInstance().onUserAction();
        PacketSender.sendByteOnly((byte) 2);
        outer.cancelEvenButton.setDimmed(true);
    }

}
