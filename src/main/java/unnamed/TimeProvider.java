/*
 * One-method source of the current time in milliseconds; each implementation decides the clock.
 */
package unnamed;

public interface TimeProvider {
    long currentMillis();
}
