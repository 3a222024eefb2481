package auto.atm.model;

/**
 * Holds a width and height set by the constructor, with empty label and tooltip text.
 */
public final class Layout
{
	public String label = "";
	public int width = 0;
	public int height = 0;
	public String tooltip = "";
	
	public Layout(int x, int y) {
		this.width = x;
		this.height = y;
	}
}
