/*
 * A token is drawn at its Wheel's origin plus its own offset, so changing originX or originY moves
 * every token together.
 */
package auto.atm.bet;

final class Token {
	
	final Wheel wheel;
	float offsetX;
	float offsetY;
	com.badlogic.gdx.graphics.g2d.TextureRegion region;

	public Token(Wheel wheel) {
		this.wheel = wheel;
		// tokenRegion is read only once, here; Wheel loads it before creating any token.
		this.region = this.wheel.tokenRegion;
	}

	public final void place(float x, float y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
		batch.draw(this.region, this.wheel.originX + this.offsetX, this.wheel.originY + this.offsetY);
	}
}
