package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Pairs an int priority with a Function0 factory that is invoked to produce the value.
 */
public final class LazyValueHolder {

    public final Function0 factory;
    public final int priority;
    public LazyValueHolder(int priority, Function0 function0) {
        this.priority = priority;
        this.factory = function0;
    }
}
