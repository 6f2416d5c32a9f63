/*
 * One static thread-safe queue, POOL, shared by all code using this class.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class SharedQueue {
    public static final ConcurrentLinkedQueue POOL = new ConcurrentLinkedQueue();
}
