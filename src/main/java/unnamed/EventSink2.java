/*
 * Sink that accepts text messages and can be flushed and closed.
 */
package unnamed;

public interface EventSink2 {
    void close();
    void report(String message);

    void flush();
}
