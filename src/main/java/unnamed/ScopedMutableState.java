package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no value of its own: reads and writes go straight to delegate. coroutineContext serves
 * only the CoroutineScope side.
 */
public final class ScopedMutableState implements MutableValueState, CoroutineScope {

    public final MutableValueState delegate;
    public final CoroutineContext coroutineContext;

    public ScopedMutableState(MutableValueState delegate, CoroutineContext coroutineContext) {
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
}
