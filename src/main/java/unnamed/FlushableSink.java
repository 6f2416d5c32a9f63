/*
 * Extends Subscription2 with a flush operation that implementations provide.
 */
package unnamed;

public interface FlushableSink extends Subscription2 {
    void flush();
}
