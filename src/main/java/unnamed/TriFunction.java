/*
 * A Kotlin function type that takes three Object arguments and returns an Object.
 */
package unnamed;

import kotlin.Function;

public interface TriFunction extends Function {
    public abstract Object invoke(Object arg1, Object arg2, Object arg3);
}
