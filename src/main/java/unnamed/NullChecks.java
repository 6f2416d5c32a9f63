package unnamed;

import java.util.Iterator;

/**
 * Null checks and the exceptions they throw, as the compiled code calls them: Kotlin/Dagger-style
 * checkNotNull, requireNonNull and the @Provides null check, plus the exceptions thrown when a
 * collection that must be empty still yields an element.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    /** The value a non-@Nullable @Provides method returned; null is an error. */
    public static <T> T requireProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Throws the NullPointerException for a missing value named or described by message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void missing(String message) {
        throw new NullPointerException(message);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }

    // ---- an iterator that was expected to be empty yielded an element ----

    public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static IllegalStateException k(Iterator<?> iterator) {
        return unexpectedElement(iterator);
    }

    public static IllegalStateException serviceLoaderError(Iterator<?> iterator) {
        return unexpectedElement(iterator);
    }

    public static UnsupportedOperationException unsupportedOperation(Iterator<?> iterator) {
        return new UnsupportedOperationException("Unsupported: " + iterator.next());
    }

    // ---- data-class toString of two float fields: prefix + a + infix + b + suffix ----

    public static String joinFloats(String prefix, float a, String infix, float b, String suffix) {
        return prefix + a + infix + b + suffix;
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
