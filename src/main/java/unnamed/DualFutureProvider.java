/*
 * Supplies two Guava ListenableFutures, read through getFirst and getSecond.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface DualFutureProvider {
    ListenableFuture getFirst();

    ListenableFuture getSecond();
}
