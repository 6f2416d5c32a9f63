package unnamed;

/**
 * The index checks' throws (Guava-style preconditions, under the name the compiled callers use):
 * a bad index or position ends in IndexOutOfBoundsException with the check's message.
 */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void outOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
