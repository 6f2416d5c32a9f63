/*
 * Single-method interface that takes a long value and a ValueHolder.
 */
package unnamed;

public interface ValueConsumer2 {
    void write(long value, ValueHolder holder);
}
