/*
 * Subclass of SetUtil whose constructors always pass 0 upward and discard their argument.
 */
package unnamed;

public class ZeroOffsetBase extends SetUtil {
    public ZeroOffsetBase() {
        this(0);
    }

    public ZeroOffsetBase(int ignored) {
        super(0);
    }
}
