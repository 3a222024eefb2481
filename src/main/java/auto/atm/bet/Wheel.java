package auto.atm.bet;

import auto.atm.asset.Assets;

/**
 * Board with four tokens, random spawn points and a timer marker centred on the board.
 */
public final class Wheel {

	public float originX, originY;
	float spinTime;
	float spinTarget;
	com.badlogic.gdx.graphics.g2d.ai tokenRegion;
	com.badlogic.gdx.graphics.g2d.ai hitRegion;
	com.badlogic.gdx.graphics.g2d.ai boardRegion;
	float boardWidth;
	float boardHeight;
	Token[] tokens;
	TimerMarker marker;
	public int result = 3;
	public boolean active = true;
	com.badlogic.gdx.math.ak spawnA = new com.badlogic.gdx.math.ak(0, 0);
	com.badlogic.gdx.math.ak spawnB = new com.badlogic.gdx.math.ak(0, 0);
	com.badlogic.gdx.math.ak spawnC = new com.badlogic.gdx.math.ak(0, 0);
	com.badlogic.gdx.math.ak spawnD = new com.badlogic.gdx.math.ak(0, 0);
	boolean settled = false;
	boolean spinning = false;
	boolean hit = false;
	boolean lit = false;
	public EvenOddTable game;

	public Wheel(EvenOddTable gameScreen) {
		this.game = gameScreen;
		tokenRegion = Assets.getInstance().atlas.a("trang1");
		hitRegion = Assets.getInstance().atlas.a("do1");
		boardRegion = Assets.getInstance().atlas.a("dia");
		boardWidth = boardRegion.q;
		boardHeight = boardRegion.r;
		tokens = new Token[4];
		this.resetSpawns();
		for (int i = 0; i < 4; ++i) {
			tokens[i] = new Token(this);
			// Every token starts at the board centre, half the board's width and height from the
			// origin.
			tokens[i].setOffset(boardWidth / 2, boardHeight / 2);
		}
		marker = new TimerMarker(this.game);
		// The marker is centred using the origin as it is now, which is still 0,0; moving the
		// origin later doesn't move the marker.
		marker.setPosition(originX + boardWidth / 2 - marker.spriteWidth / 2,
				originY + boardHeight / 2 - marker.spriteHeight / 2);
	}
	
	/**
	 * Each spawn point is redrawn at random inside one quadrant-like range, for example x from 25
	 * to 50 and y from 35 to 50 for spawnA.
	 */
	final void resetSpawns() {
		this.spawnA.a(com.badlogic.gdx.math.ad.a(25, 50), com.badlogic.gdx.math.ad.a(35, 50));
		this.spawnB.a(com.badlogic.gdx.math.ad.a(58, 75), com.badlogic.gdx.math.ad.a(35, 50));
		this.spawnC.a(com.badlogic.gdx.math.ad.a(25, 50), com.badlogic.gdx.math.ad.a(57, 70));
		this.spawnD.a(com.badlogic.gdx.math.ad.a(58, 75), com.badlogic.gdx.math.ad.a(57, 70));
	}

	public final void startSpin(int n) {
		// The target is stored as n minus 2, so an n of 3 gives 1.
		this.spinTarget = (float)(n - 2);
		this.spinning = true;
		this.spinTime = 0.0f;
	}
	
}
