/*
 * Holds a choice's numeric id, its label and its value text.
 */
package auto.atm.model;

public final class Choice
{
    public int id;
    public String label;
    public String value;
}
