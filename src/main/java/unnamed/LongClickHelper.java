package unnamed;

/**
 * Helper LongClickHandler4 calls (b()) before asking whether the item is tracked.
 */
public interface LongClickHelper {
    void b();
}
