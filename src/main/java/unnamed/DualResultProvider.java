/*
 * Supplies two separate asynchronous results as ListenableFutures.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface DualResultProvider {
    ListenableFuture getFirst();

    ListenableFuture getSecond();
}
