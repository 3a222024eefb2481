/*
 * Board state for the game. The constructor loads the token, hit and board regions, creates four
 * tokens at the board centre, and creates a TimerMarker; startSpin sets the spin fields. The four
 * spawn vectors hold random points that resetSpawns redraws.
 */
package auto.atm.bet;

import auto.atm.asset.Assets;

public final class Wheel {

	public float originX, originY;
	float spinTime;
	float spinTarget;
	com.badlogic.gdx.graphics.g2d.TextureRegion tokenRegion;
	com.badlogic.gdx.graphics.g2d.TextureRegion hitRegion;
	com.badlogic.gdx.graphics.g2d.TextureRegion boardRegion;
	float boardWidth;
	float boardHeight;
	Token[] tokens;
	TimerMarker marker;
	public int result = 3;
	public boolean active = true;
	com.badlogic.gdx.math.Vector2 spawnA = new com.badlogic.gdx.math.Vector2(0, 0);
	com.badlogic.gdx.math.Vector2 spawnB = new com.badlogic.gdx.math.Vector2(0, 0);
	com.badlogic.gdx.math.Vector2 spawnC = new com.badlogic.gdx.math.Vector2(0, 0);
	com.badlogic.gdx.math.Vector2 spawnD = new com.badlogic.gdx.math.Vector2(0, 0);
	boolean settled = false;
	boolean spinning = false;
	boolean hit = false;
	boolean lit = false;
	public EvenOddTable game;

	public Wheel(EvenOddTable gameScreen) {
		this.game = gameScreen;
		tokenRegion = Assets.getInstance().atlas.findRegion("trang1");
		hitRegion = Assets.getInstance().atlas.findRegion("do1");
		boardRegion = Assets.getInstance().atlas.findRegion("dia");
		boardWidth = boardRegion.getRegionWidth();
		boardHeight = boardRegion.getRegionHeight();
		tokens = new Token[4];
		// resetSpawns does not touch the tokens. Spawn points A and C take x in 25–50 and B and D
		// take x in 58–75; A and B take y in 35–50 and C and D take y in 57–70.
		// MathUtils.random(int, int) includes both ends.
		this.resetSpawns();
		for (int i = 0; i < 4; ++i) {
			tokens[i] = new Token(this);
			tokens[i].place(boardWidth / 2, boardHeight / 2);
		}
		marker = new TimerMarker(this.game);
		// originX and originY are still 0 at this point, so a 200 × 160 board with a 40 × 30
		// sprite puts the marker at (80, 65).
		marker.setPosition(originX + boardWidth / 2 - marker.spriteWidth / 2,
				originY + boardHeight / 2 - marker.spriteHeight / 2);
	}
	
	final void resetSpawns() {
		this.spawnA.set(com.badlogic.gdx.math.MathUtils.random(25, 50), com.badlogic.gdx.math.MathUtils.random(35, 50));
		this.spawnB.set(com.badlogic.gdx.math.MathUtils.random(58, 75), com.badlogic.gdx.math.MathUtils.random(35, 50));
		this.spawnC.set(com.badlogic.gdx.math.MathUtils.random(25, 50), com.badlogic.gdx.math.MathUtils.random(57, 70));
		this.spawnD.set(com.badlogic.gdx.math.MathUtils.random(58, 75), com.badlogic.gdx.math.MathUtils.random(57, 70));
	}

	public final void startSpin(int n) {
		// For example, startSpin(3) gives spinTarget 1 and restarts spinTime from 0.
		this.spinTarget = (float)(n - 2);
		this.spinning = true;
		this.spinTime = 0.0f;
	}
	
}
