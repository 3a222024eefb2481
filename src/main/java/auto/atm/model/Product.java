package auto.atm.model;

/**
 * In-app purchase product: store id, title and price text.
 */
public final class Product
{
    public String id;
    public String title;
    public String price;

    /**
     * The price is display text, not a number.
     */
    public Product(String id, String title, String price) {
        this.id = id;
        this.title = title;
        this.price = price;
    }
}
