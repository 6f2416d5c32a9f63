package unnamed;

/**
 * Owner of a shared resource whose sources count their opens in a CloseState; callers lock on it
 * and call release once the last source is closed after the resource was released.
 */
public interface CloseCoordinator {
    void release(CloseState state);
}
