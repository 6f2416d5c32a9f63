/*
 * Lazy holder that runs its initializer on the first getValue call and caches the result. No lock
 * is taken, so concurrent first calls can each run the initializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("DataFlowIssue")
public final class UnsafeLazyImpl implements Lazy, Serializable {
    @Override
    public final Object getValue() {
        Object value = this.value;
        // value must start as UNINITIALIZED_VALUE.INSTANCE; a null or any other starting value
        // counts as initialized, and the initializer never runs.
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<Object> function0 = this.initializer;
            function0.getClass();
            value = function0.invoke();
            this.value = value;
            // Clearing initializer after the store drops the function and whatever it captured.
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // Only an already-initialized value is printed, so toString never triggers initialization.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public Object value;
    public Function0<Object> initializer;
}
