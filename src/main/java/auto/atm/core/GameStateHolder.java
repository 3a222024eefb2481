/*
 * Holds a title and subtitle, both starting empty, for its owning GameState.
 */
package auto.atm.core;

public final class GameStateHolder {
	final GameState owner;
	public String title;
	public String subtitle;

	public GameStateHolder(GameState owner) {
		this.owner = owner;
		this.title = "";
		this.subtitle = "";
	}
}
