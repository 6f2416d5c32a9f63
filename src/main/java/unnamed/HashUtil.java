package unnamed;

/**
 * Hash-code steps: add one object's hash to a running hash, then multiply.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int add(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
