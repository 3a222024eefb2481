/*
 * Holds a position, the size of the "bat" sprite and a countdown state, and owns a CountdownBar
 * that the constructor adds to the game immediately. startCountdown keeps the counting flag and
 * the bar in step.
 */
package auto.atm.bet;

import auto.atm.ui.CountdownBar;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import auto.atm.asset.Assets;

public final class TimerMarker {

	public float posX, posY;
	com.badlogic.gdx.graphics.g2d.TextureRegion batRegion;
	public float spriteWidth;
	public float spriteHeight;
	int countdown = 0;
	boolean ready = true;
	public boolean counting = false;
	String text = "";
	EvenOddTable game;
	CountdownBar countdownView;
	BitmapFont font;
	
	public final void setPosition(float x, float y) {
		this.posX = x;
		this.posY = y;
	}

	public TimerMarker(EvenOddTable gameScreen) {
		this.game = gameScreen;
		batRegion = Assets.getInstance().atlas.findRegion("bat");
		spriteWidth = batRegion.getRegionWidth();
		spriteHeight = batRegion.getRegionHeight();
		countdownView = new CountdownBar(Assets.getInstance().atlas.findRegion("timer2"));
		game.addActor(countdownView);
		font = Assets.getInstance().fontAi;
	}
	
	public final void startCountdown(int amount) {
		// Zero or negative amounts stop counting and start the bar at 0, but leave countdown at
		// its earlier value.
		if (amount <= 0) {
			this.counting = false;
			countdownView.start(0);
		} else {
			this.counting = true;
			countdownView.start(amount);
			this.countdown = amount;
		}
	}

}
