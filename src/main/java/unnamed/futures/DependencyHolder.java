/*
 * Wraps one ListenableFuture in a final field so it can be passed or stored as a single value.
 */
package unnamed.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class DependencyHolder {
    public final ListenableFuture dependency;

    public DependencyHolder(ListenableFuture dependency) {
        this.dependency = dependency;
    }
}
