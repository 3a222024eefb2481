package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Window.WindowStyle;
import auto.atm.core.GameState;
import auto.atm.core.ImageLoader;
import auto.atm.model.PlayerInfo;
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

	public final void refresh(PlayerInfo info) {
		PersonalInfoDialog dialog = (PersonalInfoDialog) this.content;
		if (dialog.game.ui.loginState != LoginState.SIGNED_IN
				&& dialog.game.ui.loginState != LoginState.REGISTERED) {
			dialog.typeLoginButton.setVisible(false);
			dialog.primaryActionButton.setVisible(false);
			dialog.defaultLoginButton.setVisible(false);
			dialog.secondaryActionButton.setVisible(false);
		} else {
			dialog.primaryActionButton.setVisible(true);
			dialog.secondaryActionButton.setVisible(true);
			if (dialog.game.settings.store.getInt("typelogin") != 2) {
				dialog.typeLoginButton.setVisible(false);
				dialog.defaultLoginButton.setVisible(true);
			} else {
				dialog.typeLoginButton.setVisible(true);
				dialog.defaultLoginButton.setVisible(false);
			}
		}
		// The phone number is only shown for the own account.
		if (info.userId.equals(GameState.getInstance().statistics.userId)) {
			dialog.phoneLabel.setVisible(true);
		} else {
			dialog.phoneLabel.setVisible(false);
		}
		if (info.vipLevel == -1) {
			if (!info.language.equals("")) {
				dialog.avatarImage.setVisible(true);
				try {
					new ImageLoader().loadAvatar(null, info.language,
							dialog.avatarImage, info.userId);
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
					Assets.getInstance().numberRegions[info.vipLevel]));
		}
		String name = info.deviceId.length() > 11 ? info.deviceId.substring(0,
				11) + "..." : info.deviceId;
		dialog.nameLabel.setText(name);
		dialog.idLabel.setText("ID: " + info.lastLogin);
		dialog.goldLabel.setText(GameState.formatCount(info.coins) + " Gold");
		dialog.maxGoldLabel.setText("Số Gold lớn nhất: "
				+ GameState.formatCount(info.maxCoins));
		dialog.phoneLabel.setText("SĐT: "
				+ GameState.getInstance().statistics.phoneNumber);
		dialog.updateLabel.setText("Cập nhật: " + info.updateTime);
		dialog.setStats(info.primaryStat, info.secondaryStat);
		this.scheduleHide();
	}

}
