/*
 * Runnable that copies the player's gold, ID, name and avatar from the GameState singleton into
 * the labels and image held by a LobbyContext. It shares lastGold with the lobby, so the gold text
 * is rewritten only when the value changed.
 */
package auto.atm.hud;

import auto.atm.asset.Assets;
import auto.atm.core.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class RefreshTask implements Runnable {
    final LobbyContext lobby;

    RefreshTask(final LobbyContext lobby) {
        this.lobby = lobby;
    }

    @Override
    public final void run() {
        if (GameState.getInstance().statistics.gold != this.lobby.lastGold) {
            this.lobby.lastGold = GameState.getInstance().statistics.gold;
            this.lobby.goldLabel.setText(GameState.formatCount(this.lobby.lastGold));
        }
        this.lobby.idLabel.setText("ID: " + GameState.getInstance().statistics.id);
        if (!GameState.getInstance().statistics.nickname.equals("")) {
            // A 12-character nickname shows its first 10 characters followed by ".."; an empty
            // nickname falls back to name, cut the same way.
            this.lobby.nameLabel.setText((GameState.getInstance().statistics.nickname.length() > 10) ? (GameState.getInstance().statistics.nickname.substring(0, 10) + "..") : GameState.getInstance().statistics.nickname);
        }
        else {
            this.lobby.nameLabel.setText((GameState.getInstance().statistics.name.length() > 10) ? (GameState.getInstance().statistics.name.substring(0, 10) + "..") : GameState.getInstance().statistics.name);
        }
        // With avatarIndex -1 and a non-empty avatarUrl the current image is left as it is; with
        // an empty URL region 0 is used.
        if (GameState.getInstance().statistics.avatarIndex == -1) {
            if (GameState.getInstance().statistics.avatarUrl.equals("")) {
                this.lobby.avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
            }
        }
        else {
            this.lobby.avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberRegions[GameState.getInstance().statistics.avatarIndex]));
        }
    }
}
