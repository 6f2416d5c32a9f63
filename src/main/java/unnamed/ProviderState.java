package unnamed;

public final class ProviderState {
    public final ThrowableFunction scope;
    public final boolean enabled;
    public final ProviderListener listener;
    /**
     * Starts as null. Being volatile, a write is seen by other threads.
     */
    public volatile String cachedKey = null;

    public ProviderState(ThrowableFunction scope, boolean remember, ProviderListener listener) {
        this.scope = scope;
        this.enabled = remember;
        this.listener = listener;
    }
}
