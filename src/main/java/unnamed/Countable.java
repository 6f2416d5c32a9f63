/*
 * Contract for objects that report an int length.
 */
package unnamed;

public interface Countable {
    int getLength();
}
