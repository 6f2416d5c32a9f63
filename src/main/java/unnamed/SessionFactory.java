/*
 * Provider that builds a new Session on every get call from two held values and two other
 * providers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionFactory implements ObservableEntry {
    public final ObservableEntry clockProvider;
    public final ValueHolder databaseHolder;
    public final ValueHolder dispatcherHolder;
    public final ObservableEntry storeProvider;

    public SessionFactory(ValueHolder databaseHolder, ObservableEntry storeProvider, ValueHolder dispatcherHolder, ObservableEntry clockProvider) {
        this.databaseHolder = databaseHolder;
        this.storeProvider = storeProvider;
        this.dispatcherHolder = dispatcherHolder;
        this.clockProvider = clockProvider;
    }

    @Override // unnamed.ObservableEntry
    public final Object get() {
        // Reads both holders and calls both providers on each call, so a changed value is picked
        // up. A value of the wrong type fails with ClassCastException. The argument order here
        // differs from the constructor's.
        return new Session((ServiceLocator) this.databaseHolder.value, (SessionStore) this.storeProvider.get(), (CoroutineContext) this.dispatcherHolder.value, (SessionClock) this.clockProvider.get());
    }
}
