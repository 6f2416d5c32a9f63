/*
 * Singleton whose static setup creates INSTANCE first, then a dispatcher bound to it, then an
 * empty thread descriptor with -1 ids that uses that dispatcher, and finally bumps a shared
 * request counter. Closing the scope closes the ScopeRegistry; lock is a plain Object created for
 * each instance.
 */
package unnamed;

public final class ThreadScope implements AutoCloseable {
    public static final ThreadScope INSTANCE = new ThreadScope();
    public static ThreadDispatcher dispatcher;

    static {
        ScopeThreadDispatcher dispatcher = new ScopeThreadDispatcher(INSTANCE);
        ThreadScope.dispatcher = dispatcher;
        EMPTY_THREAD = new ThreadDescriptor(-1L, -1L, "Empty Thread", dispatcher);
        RequestCounter.COUNTER.incrementAndGet();
    }

    public ThreadScope() {
        // Reading the registry makes sure it is initialized before this scope is used.
        ScopeRegistry holder = ScopeRegistry.INSTANCE;
        this.lock = new Object();
    }

    public static final ThreadDescriptor EMPTY_THREAD;
    public volatile boolean closed;
    public final Object lock;

    @Override
    public final void close() {
        ScopeRegistry holder = ScopeRegistry.INSTANCE;
        holder.close();
    }
}
