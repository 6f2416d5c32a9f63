/*
 * Joins a MutableState and a CoroutineContext in one object: every state read, write and
 * destructuring call goes to the delegate, while the fixed context lets it act as a
 * CoroutineScope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class ScopedMutableState implements MutableState, CoroutineScope {

    /**
     * The wrapper stores no value of its own; reads and writes through it and through the delegate
     * use the same state.
     */
    public final MutableState delegate;
    public final CoroutineContext coroutineContext;

    public ScopedMutableState(MutableState delegate, CoroutineContext coroutineContext) {
        this.delegate = delegate;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        delegate.setValue(value);
    }

    @Override
    public final Object component1() {
        return delegate.component1();
    }

    @Override
    public final Function1 component2() {
        return delegate.component2();
    }
}
