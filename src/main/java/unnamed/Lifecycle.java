/*
 * Two-method contract for an object that can be started and stopped.
 */
package unnamed;

public interface Lifecycle {
    void start();
    void stop();
}
