/*
 * Static argument, state and null checks that throw the matching standard exception on failure;
 * the conditional ones return normally when the condition holds, and the rest throw every time
 * they are called.
 */
package unnamed;

/**
 * Precondition checks (Guava/Hilt style checkState/checkArgument/checkNotNull, RxJava's
 * verifyPositive, Kotlin's check/error) and the throws they end in, under the names the compiled
 * callers use.
 */
public final class Preconditions {

    /**
     * Private so this holder of static helpers is never instantiated.
     */
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void check(boolean expression, String message) {
        checkState(expression, message);
    }

    /** A failed Kotlin check(): throws IllegalStateException(message). */
    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf lets any object be the message; a null message becomes the text
            // "null".
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgumentWithMessage(boolean expression, String message) {
        checkArgument(expression, message);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // Returning the reference lets a caller check and assign in one expression.
        return reference;
    }

    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static int verifyPositive(int value, String name) {
        // Zero fails too: verifyPositive(0, "count") throws with "count > 0 required but it was
        // 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /** A failed Kotlin require(): throws IllegalArgumentException. */
    public static void fail() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        // Throws like illegalState; neither method ever returns normally.
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
