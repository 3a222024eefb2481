/*
 * Builds a non-interactive clock badge: the background texture sets the widget's size, and a
 * royal-blue time label and a same-sized ResultDial are stacked over it. BetScreen shows it once
 * betting ends and drives the dial through result.start and setProgress.
 */
package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class ClockWidget extends Group {

	public Label timeLabel;
	public ResultDial result;
	
	public ClockWidget() {
		setOrigin(Align.center);
		// With touch disabled, the group does not catch taps meant for the board under it.
		setTouchable(Touchable.disabled);
		
		Image bg = new Image(Assets.getInstance().atlas.findRegion("dongho"));
		setSize(bg.getWidth(), bg.getHeight());
		addActor(bg);
		
		timeLabel = new Label("", Assets.getInstance().labelStyleU);
		timeLabel.setColor(Color.ROYAL);
		timeLabel.setSize(getWidth(), getHeight());
		timeLabel.setAlignment(Align.center);
		
		addActor(timeLabel);
		result = new ResultDial(getWidth(), getHeight(), Assets.getInstance().labelStyleU);
		result.valueLabel.setColor(Color.ROYAL);
		addActor(result);
	}	
	
}
