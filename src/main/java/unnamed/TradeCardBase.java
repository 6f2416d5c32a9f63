/*
 * Declares an empty abstract subclass of oep with only a no-argument constructor.
 */
package unnamed;

public abstract class TradeCardBase extends oep {

    public TradeCardBase() {
    }
}
