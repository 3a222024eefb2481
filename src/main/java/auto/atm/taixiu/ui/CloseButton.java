/*
 * Button that, when activated, asks the TaiXiuScreen's owner popup to schedule its hide.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

final class CloseButton extends LabeledButton {

	final TaiXiuScreen outer;
	
	CloseButton(TaiXiuScreen taiXiuScreen, String string) {
		super(string);
		this.outer = taiXiuScreen;
	}
	
	@Override
	public final void activate() {
		outer.owner.scheduleHide();
	}

}
