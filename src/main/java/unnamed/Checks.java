/*
 * Each check throws only when its condition is false or its reference is null, and otherwise
 * returns with no side effects. The non-void checks hand back their argument, so a call can wrap
 * an expression inline. The fail, halt and other throw helpers always throw, so nothing after a
 * call to them runs. The swapped-order overloads forward to the message-last form, so one method
 * builds each kind of exception. The class keeps no state and cannot be instantiated.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * Precondition checks and the throws they end in, as the compiled code calls them (Guava/AndroidX
 * style checkState/checkArgument/checkNotNull, Kotlin-style error helpers), plus a few small
 * helpers the same callers use: SQL IN-list placeholders, equality/hash/compare of fields, and
 * JSON token indexes.
 */
public final class Checks {

    private Checks() {
    }

    // ---- checkState / checkArgument ----

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * This is the message-first order; it forwards, so both orders throw the same
     * IllegalStateException.
     */
    public static void checkState(String message, boolean expression) {
        checkState(expression, message);
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing while the
     * exception is built.
     */
    public static void checkStateObject(Object message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        checkArgument(expression, message);
    }

    /** Throws IllegalArgumentException with the supplier's message unless expression holds. */
    public static void ensureOr(boolean expression, Supplier<?> message) {
        // The supplier runs only on failure, so building the message costs nothing when the check
        // passes; a null result becomes "null".
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message.get()));
        }
    }

    /** Throws IllegalStateException unless expression holds. */
    public static void ensureFlag(boolean expression) {
        checkState(expression);
    }

    public static int checkNonNegative(int value, String name) {
        // Zero passes. For example, value -3 with name "count" throws "count cannot be negative
        // but was: -3".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    // ---- null checks ----

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Each of the values must be non-null. */
    public static void checkNotNull(Object first, Object second, Object third) {
        // The values are checked in argument order, so the first null decides the throw, and the
        // exception does not say which argument it was.
        checkNotNull(first);
        checkNotNull(second);
        checkNotNull(third);
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T requireNonNull(T reference, String name) {
        // The name becomes the whole exception message, with no text added around it.
        return checkNotNull(reference, name);
    }

    /** The text must be non-null and not empty. */
    public static String requireNotEmpty(String text) {
        // Null and empty text fail alike, but whitespace-only text such as " " passes, because
        // only isEmpty is tested.
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    // ---- throws ----

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void halt(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the parts' string forms joined. */
    public static void failArgument(String prefix, Object first, String separator, Object second) {
        // For example, ("size ", 3, " > ", 2) gives "size 3 > 2"; a null part shows as "null"
        // through string concatenation.
        throw new IllegalArgumentException(prefix + first + separator + second);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noWhenBranchMatched() {
        // This is the Kotlin exception for a when expression that matched none of its branches.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // ---- small helpers ----

    public static boolean isSameType(Object first, Object second) {
        // The comparison is null-safe: two nulls count as equal, and a null against a value does
        // not.
        return Objects.equals(first, second);
    }

    public static int hashOf(Object value) {
        // Null maps to 0, the same convention Objects.hashCode follows.
        return value == null ? 0 : value.hashCode();
    }

    public static int compare(long first, long second) {
        // Long.compare avoids the overflow that subtracting could give, for example Long.MIN_VALUE
        // minus 1 wrapping to a positive value.
        return Long.compare(first, second);
    }

    /** The index of a peeked JSON token (its JsonToken ordinal: 0 BEGIN_ARRAY ... 9 END_DOCUMENT). */
    public static int tokenIndex(int token) {
        // The argument is returned unchanged, with no range check, so values outside the ten token
        // ordinals pass straight through.
        return token;
    }
}
