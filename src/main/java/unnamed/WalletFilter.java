/*
 * Abstract ii9 whose subclasses decide whether a p76 value is accepted.
 */
package unnamed;

public abstract class WalletFilter implements ii9 {
   public abstract boolean accepts(p76 value);
}
