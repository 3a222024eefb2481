/*
 * Full-screen popup whose content is a PersonalInfoDialog. show fills that dialog from a model
 * GameState record and then schedules the popup to appear. The UI login mode and the stored
 * typelogin preference decide which edit buttons are visible. The avatar comes either from a
 * bundled region or from a URL. The phone label reads the local player's statistics rather than
 * the record.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Window.WindowStyle;
import auto.atm.core.GameState;
import auto.atm.core.ImageLoader;
import auto.atm.state.LoginState;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Cửa sổ thông tin người chơi.
 */
public final class AccountInfoPopup extends BasePopup {

	public AccountInfoPopup(WindowStyle ws, GameConfig game) {
		super(ws, game);
	}

	@Override
	public final void initContent() {
		content = new PersonalInfoDialog(game, this);
	}

	/**
	 * The cast assumes initContent created a PersonalInfoDialog. Every label and visibility flag
	 * is set on each call, so nothing from a previously shown player lingers.
	 */
	public final void show(auto.atm.model.GameState info) {
		PersonalInfoDialog dialog = (PersonalInfoDialog) this.content;
		// Outside SIGNED_IN and REGISTERED, all four account buttons hide. Inside those modes, the
		// name and avatar buttons show, and typelogin picks between Facebook and password: a value
		// of 2 shows Facebook and hides password, and any other value does the reverse.
		if (dialog.game.ui.loginMode != LoginState.SIGNED_IN
				&& dialog.game.ui.loginMode != LoginState.REGISTERED) {
			dialog.facebookButton.setVisible(false);
			dialog.changeNameButton.setVisible(false);
			dialog.changePasswordButton.setVisible(false);
			dialog.changeAvatarButton.setVisible(false);
		} else {
			dialog.changeNameButton.setVisible(true);
			dialog.changeAvatarButton.setVisible(true);
			if (dialog.game.preferences.prefs.getInteger("typelogin") != 2) {
				dialog.facebookButton.setVisible(false);
				dialog.changePasswordButton.setVisible(true);
			} else {
				dialog.facebookButton.setVisible(true);
				dialog.changePasswordButton.setVisible(false);
			}
		}
		// The phone number is only shown for the own account.
		if (info.name.equals(GameState.getInstance().statistics.name)) {
			dialog.phoneLabel.setVisible(true);
		} else {
			dialog.phoneLabel.setVisible(false);
		}
		// An avatarIndex of -1 means the avatar comes from avatarUrl. An empty URL or a loader
		// exception falls back to region 0; any other index selects numberRegions directly.
		if (info.avatarIndex == -1) {
			if (!info.avatarUrl.equals("")) {
				dialog.avatarImage.setVisible(true);
				try {
					new ImageLoader().loadAvatar(null, info.avatarUrl,
							dialog.avatarImage, info.name);
				} catch (Exception e) {
					dialog.avatarImage.setDrawable(new TextureRegionDrawable(
							Assets.getInstance().numberRegions[0]));
					e.printStackTrace();
				}
			} else {
				dialog.avatarImage.setVisible(true);
				dialog.avatarImage.setDrawable(new TextureRegionDrawable(
						Assets.getInstance().numberRegions[0]));
			}
		} else {
			dialog.avatarImage.setVisible(true);
			dialog.avatarImage.setDrawable(new TextureRegionDrawable(
					Assets.getInstance().numberRegions[info.avatarIndex]));
		}
		// Nicknames over 11 characters are cut. A 14-character nickname keeps its first 11 and
		// gains "...", while one of exactly 11 stays whole.
		String name = info.nickname.length() > 11 ? info.nickname.substring(0,
				11) + "..." : info.nickname;
		dialog.nameLabel.setText(name);
		dialog.diamondLabel.setText("ID: " + info.id);
		dialog.goldLabel.setText(GameState.formatCount(info.gold) + " Gold");
		dialog.maxGoldLabel.setText("Số Gold lớn nhất: "
				+ GameState.formatCount(info.maxCoins));
		// The phone text comes from the signed-in player's statistics, not from info, which is why
		// its visibility depends on the name match above.
		dialog.phoneLabel.setText("SĐT: "
				+ GameState.getInstance().statistics.phoneNumber);
		dialog.updateLabel.setText("Cập nhật: " + info.updateTime);
		dialog.updateStats(info.primaryStat, info.secondaryStat);
		// This is scheduled last so the dialog is already filled when the posted show task runs.
		this.scheduleShow();
	}

}
