package unnamed;

/** Kotlin's requireNotNull failure, as the compiled callers name it. */
public final class NullReports {
    private NullReports() {
    }

    /** Fails with an IllegalArgumentException carrying the message ("Required value was null."). */
    public static void reportMissing(String message) {
        throw new IllegalArgumentException(message);
    }
}
