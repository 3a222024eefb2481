/*
 * Declares a single no-argument action that callers run through execute().
 */
package auto.atm.asset;

public interface Callback {
    void execute();
}
