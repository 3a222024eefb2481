/*
 * A one-shot action that ends a dice roll on a BetScreen. It stops the DiceView, shows the dice
 * cluster and session panel, adds the result to the history bar and pulses the winning side's
 * image.
 */
package auto.atm.taixiu.ui;

import auto.atm.component.Action;
import auto.atm.component.Actions;

public final class ShowResultAction extends Action {
    final DiceView owner;
    final int result;
    final int amount;

    public ShowResultAction(DiceView owner, int result, int amount) {
        this.owner = owner;
        this.result = result;
        this.amount = amount;
    }

    @Override
    public final boolean act(float delta) {
        owner.stop();
        owner.game.diceCluster.setVisible(true);
        // result goes on unchanged, and addResult maps 1 to side 0 and 2 to side 1.
        owner.game.historyBar.addResult(result, amount);
        BetScreen game = owner.game;
        // pulse the winning side
        if (result == 1) {
            game.taiImage.addAction(Actions.repeat(10, Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F))));
        } else {
            game.xiuImage.addAction(Actions.repeat(10, Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F))));
        }
        owner.game.sessionPanel.setVisible(true);
        // Returning true finishes the action after this single act call, so the steps run once.
        return true;
    }
}
