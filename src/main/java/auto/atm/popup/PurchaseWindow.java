package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.model.Product;

import java.util.ArrayList;

/**
 * Popup window for purchasing items or currency
 */
public final class PurchaseWindow extends BasePopup {

    /**
     * List of products
     */
    ArrayList<Product> products;
    
    /**
     * Default product entry
     */
    Product selected;

    /**
     * Creates a new purchase window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public PurchaseWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        super(windowStyle, gameConfig);
        // Starts as an empty list, so readers never see null.
        this.products = new ArrayList<Product>();
        // A placeholder Product, so selected is never null before a real choice is made.
        this.selected = new Product("asas", "asas", "asas");
    }

    /**
     * Initializes the window content, showing the gold top-up popup
     */
    @Override
    public final void initContent() {
        // Content is a GoldTopUpPopup.
        content = new GoldTopUpPopup(game, this);
    }
}
