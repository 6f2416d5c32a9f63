/*
 * Base for zero-argument Kotlin lambdas; the constructor fixes the arity at 0.
 */
package unnamed;

public abstract class BaseTaskHandler extends kotlin.jvm.internal.Lambda {
    public BaseTaskHandler() {
        super(0);
    }
}
