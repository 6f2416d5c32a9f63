/*
 * Abstract Scheduler subtype exposing a ZERO constant set to 0 in a static initializer.
 */
package unnamed;

public abstract class BaseConstantHolder
extends Scheduler {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
