/*
 * Immutable pair of a count and a value of type V, with the value cast to V unchecked when
 * constructed.
 */
package unnamed;

final class CountedValue<V> {
    final int count;
    final V value;

    public CountedValue(int count, Object value) {
        this.count = count;
        this.value = (V)value;
    }

    /**
     * Only a positive count gives true; zero and negative counts both give false.
     */
    public final boolean hasCount() {
        return (this.count > 0);
    }
}
