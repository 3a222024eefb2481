/*
 * Handles a tap on one history cell. It shows the cell's session number in the session popup's
 * label, asks the server for that session's details, and plays a bounce on the cell. Every read
 * goes through owner.cells[index], so index must fall within the HistoryBar's 17 cells.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.component.Actions;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.component.ScaleToAction;
import auto.atm.net.Connection;
import auto.atm.net.Packet;

final class CellClickListener extends ClickListener {
    final HistoryBar owner;
    final int index;
    final GameConfig session;

    CellClickListener(HistoryBar owner, int index, GameConfig session) {
        this.owner = owner;
        this.index = index;
        this.session = session;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        System.out.println(index + " images[k].number_phien " + owner.cells[index].value);
        SessionWindow window = session.ui.taiXiuSessionPopup;
        int value = owner.cells[index].value;
        // SessionWindow.initContent fills content with a TaiXiuScreen, which this cast relies on;
        // any other content type would throw ClassCastException here.
        TaiXiuScreen screen = (TaiXiuScreen) window.content;


        String text = String.valueOf(value);
        screen.sessionLabel.setText("Phiên " + text);

        // request the details of the clicked session
        int sessionNumber = owner.cells[index].value;
        try {
            // A packet of type -39 carrying only the session number as an int.
            Packet packet = new Packet((byte) -39);
            packet.output.writeInt(sessionNumber);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            // A send failure is only printed; the label update before it and the bounce after it
            // still happen.
            e.printStackTrace();
        }
        ScaleToAction scaleDown = Actions.scaleTo(1.0F, 1.0F, 0.2F);
        scaleDown.setInterpolation(com.badlogic.gdx.math.Interpolation.pow3Out);
        // Grows the cell to 1.3 in 0.2 s, then eases back to 1.0 in 0.2 s with pow3Out, so the tap
        // has a quick pop.
        owner.cells[index].addAction(Actions.sequence(Actions.scaleTo(1.3F, 1.3F, 0.2F), scaleDown));
    }
}
