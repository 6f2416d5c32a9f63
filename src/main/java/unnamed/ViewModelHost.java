/*
 * Holds a sync request together with a request cache keyed by the request's key and the given
 * scope.
 */
package unnamed;

public final class ViewModelHost {
    public final RequestCache cache;
    public final SyncRequest storeOwner;

    public ViewModelHost(ScopeProvider scope, SyncRequest request) {
        // Throws NullPointerException if the request is null, before any field is set.
        request.getClass();
        this.storeOwner = request;
        this.cache = new RequestCache(request.key, scope);
    }
}
