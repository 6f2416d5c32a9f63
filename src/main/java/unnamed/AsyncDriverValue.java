/*
 * Wraps a suspend getter for an asynchronous SQLDelight driver. await runs the getter with the
 * caller's continuation, while getValue always throws, so reading the value synchronously is
 * refused with setup instructions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AsyncDriverValue implements ValueWrapper2 {
    public final Function1 getter;

    public AsyncDriverValue(Function1 suspendFunction) {
        getter = suspendFunction;
    }

    @Override
    public Object await(Continuation coroutineContinuation2) {
        // The getter's result is returned unchanged, so a suspension marker from the getter passes
        // through to the caller.
        return getter.invoke(coroutineContinuation2);
    }

    @Override
    public Object getValue() {
        throw new IllegalStateException("The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for\nasynchronous usage:\n\nsqldelight {\n  databases {\n    MyDatabase {\n      generateAsync = true\n    }\n  }\n}");
    }

    public String toString() {
        return "AsyncValue(getter=" + getter + ")";
    }

    public int hashCode() {
        return getter.hashCode();
    }

    /**
     * Two values are equal only when they hold the same getter instance, which agrees with
     * hashCode being taken from that getter.
     */
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof AsyncDriverValue)) {
            return false;
        }
        AsyncDriverValue asyncValue = (AsyncDriverValue) otherObj;
        return getter == asyncValue.getter;
    }
}
