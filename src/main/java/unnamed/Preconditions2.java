/*
 * Both methods always throw: require an IllegalArgumentException, check an IllegalStateException,
 * each carrying the given message.
 */
package unnamed;

public abstract class Preconditions2 {

    public static final void require(String message) {
        throw new IllegalArgumentException(message);
    }


    public static final void check(String message) {
        throw new IllegalStateException(message);
    }
}
