package unnamed;

/**
 * String helpers the compiler merged into one class: a hash step of the copied media frames.
 */
public final class StringUtils {
    private StringUtils() {}

    /** One step of a 31-based hash: (seed + the value's hash) times the multiplier. */
    public static int mixHash(int seed, Object value, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }
}
