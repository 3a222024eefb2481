package auto.atm.bet;

import auto.atm.actions.PlayerInfoView;
import auto.atm.asset.Assets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

/**
 * A bet chip drawn by EvenOddTable.draw(). It flies in 0.5 s from its owner's seat, or from a given
 * point, to a point of its slot and rests there; sent away with setTarget, it is done on arrival.
 * Chips come from EvenOddTable.chipPool; a removed chip stays in its slot list until draw() drops
 * it, so it is not given back to the pool, where obtain() could hand it out while still listed.
 */
public final class Chip {

	private static final float FLIGHT_TIME = 0.5F;

	public PlayerInfoView owner;
	public int value;
	public boolean done;
	int slot;
	TextureRegion region;
	Vector2 from = new Vector2();
	Vector2 to = new Vector2();
	Vector2 position = new Vector2();
	float time;
	boolean leaving;

	/**
	 * The amount is the chip's index among the five chip icons; the target is where the chip comes
	 * to rest in the slot.
	 */
	public final void init(PlayerInfoView owner, Vector2 target, int slot, int amount) {
		this.owner = owner;
		this.slot = slot;
		this.value = amount;
		// The amount indexes chipIconRegions directly, so a value outside that array throws here.
		this.region = Assets.getInstance().chipIconRegions[amount];
		this.to.set(target);
		this.position.set(target);
		// Starting at FLIGHT_TIME makes update do nothing, so the chip rests at its target until
		// show, moveTo or setTarget resets the timer.
		this.time = FLIGHT_TIME;
		this.leaving = false;
		this.done = false;
	}

	/**
	 * Starts the flight from the owner's seat to the target given to init.
	 */
	public final void show() {
		this.moveTo(new Vector2(this.owner.getX(), this.owner.getY()), this.to);
	}

	public final void moveTo(Vector2 from, Vector2 to) {
		this.from.set(from);
		this.to.set(to);
		this.position.set(from);
		this.time = 0.0F;
	}

	/**
	 * Sends the chip from where it is now to the target, after which it is done.
	 */
	public final void setTarget(Vector2 target) {
		// Passing the chip's own position is fine, because moveTo copies it into from before it
		// resets position.
		this.moveTo(this.position, target);
		this.leaving = true;
	}

	public final void update(float delta) {
		if (this.time < FLIGHT_TIME) {
			// Clamping to FLIGHT_TIME makes the last frame land exactly on the target and lets the
			// equality test below match.
			this.time = Math.min(this.time + delta, FLIGHT_TIME);
			this.position.set(this.from).interpolate(this.to, this.time / FLIGHT_TIME, Interpolation.pow2Out);
			// Only a leaving chip ends on arrival; a chip arriving in its slot stays drawn.
			if (this.time == FLIGHT_TIME && this.leaving) {
				this.remove();
			}
		}
	}

	public final void draw(Batch batch) {
		batch.draw(this.region, this.position.x, this.position.y);
	}

	/**
	 * Marks the chip done, so draw() stops drawing it and drops it from its slot list.
	 */
	public final void remove() {
		this.done = true;
	}
}
