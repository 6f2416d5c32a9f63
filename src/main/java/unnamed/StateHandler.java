/*
 * Declares reset, dispose and flush operations for implementing objects.
 */
package unnamed;

public interface StateHandler {
    void reset();
    void dispose();
    void flush();
}
