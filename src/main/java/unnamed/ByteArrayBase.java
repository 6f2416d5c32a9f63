/*
 * An abstract base whose constructor takes an int kind and keeps nothing.
 */
package unnamed;

public abstract class ByteArrayBase {
    public ByteArrayBase(int kind) {
    }
}
