package unnamed;

/**
 * The queue a HandlerBinding creates for itself; its users read no member of it.
 */
public final class PendingQueue {
}
