/*
 * Failure helpers that throw on every call, using the string as the message. The argument forms
 * raise IllegalArgumentException, the state forms IllegalStateException, and failIndexOutOfBounds
 * IndexOutOfBoundsException; the Void-returning forms never return.
 */
package unnamed;

public abstract class Preconditions4 {
    public static final void checkArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void checkState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static final Void failState(String str) {
        throw new IllegalStateException(str);
    }
}
