/*
 * Holds a helper that always throws UnsupportedOperationException for a refused operation.
 */
package unnamed;

public final class ImmutableErrors {
    private ImmutableErrors() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
