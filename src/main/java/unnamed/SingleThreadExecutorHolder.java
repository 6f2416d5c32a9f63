/*
 * Shared single-thread executor: submitted tasks run one at a time, in order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
