package unnamed;

/**
 * Argument and state validation error generators (requireArgument/requireState).
 * These functions always throw.
 */
public abstract class ArgumentChecks {

    /**
     * Throws IllegalArgumentException with the given message.
     * Use for argument validation errors.
     *
     * @param message Error message
     * @throws IllegalArgumentException Always throws
     */
    public static final void requireArgument(final String message) {
        // Declared void, so after calling this the compiler still needs the caller's own return or
        // throw.
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalStateException with the given message.
     * Use for state validation errors.
     *
     * @param message Error message
     * @throws IllegalStateException Always throws
     */
    public static final void requireState(final String message) {
        throw new IllegalStateException(message);
    }
}
