/*
 * Abstract base whose subclasses report a length as a long.
 */
package unnamed;

public abstract class SizedSource {
    public abstract long getLength();
}
