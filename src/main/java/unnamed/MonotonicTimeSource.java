/*
 * Stateless singleton whose text form names System.nanoTime as its time source.
 */
package unnamed;

public final class MonotonicTimeSource {

    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    @Override
    public final String toString() {
        MonotonicClock.INSTANCE.getClass();
        return "TimeSource(System.nanoTime())";
    }
}
