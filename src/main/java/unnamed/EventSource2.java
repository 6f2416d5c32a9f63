/*
 * Only dispose must be implemented; the other members default to doing nothing or returning zero.
 */
package unnamed;

public interface EventSource2 {
    void dispose();

    default void handleEvent(FilterPredicate aggregator) {

    }

    default long getTimestamp(int i) {
        return 0L;
    }

    default int getCount() {
        return 0;
    }

    default void setTimestamp(int i, long j) {
    }

}
