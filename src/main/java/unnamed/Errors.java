package unnamed;

/**
 * The throws that failed checks end in, under the names the compiled callers use (Kotlin's
 * error()/require() messages, view-binding "Missing required view" failures, RxJava's
 * Exceptions.propagate/throwIfFatal). Each method throws; none returns normally except
 * throwIfFatal for a non-fatal throwable.
 */
public final class Errors {

    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException(prefix + value). */
    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** Throws IllegalStateException(prefix + subject + suffix). */
    public static void failWithSubject(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    public static void reportUnhandledState(Object state, String suffix, String prefix) {
        throw new IllegalStateException(prefix + state + suffix);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** The exception an encoder with no encoder registered for value's type throws. */
    public static RuntimeException unsupported(Object value) {
        return StringBuilderFactory.create(value);
    }

    public static void throwAssertionError(String message) {
        throw new AssertionError(message);
    }

    /** Rethrows t unchanged, checked or not. */
    public static void rethrow(Throwable t) {
        Errors.<RuntimeException>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Throws t if it is unchecked (RuntimeException or Error), else wrapped in a RuntimeException. */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }

    /** Throws t when it is fatal (a VM error, thread death or linkage error); else returns. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
