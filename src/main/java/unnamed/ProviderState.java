/*
 * Holds a provider's scope function, its listener and an enabled flag taken from the remember
 * argument, plus a lazily filled cachedKey.
 */
package unnamed;

public final class ProviderState {
    public final com.google.common.base.Function scope;
    public final boolean enabled;
    public final ProviderListener listener;
    /**
     * volatile, so a key written by one thread is seen by other threads. null means nothing is
     * cached yet.
     */
    public volatile String cachedKey = null;

    public ProviderState(com.google.common.base.Function scope, boolean remember, ProviderListener listener) {
        this.scope = scope;
        this.enabled = remember;
        this.listener = listener;
    }
}
