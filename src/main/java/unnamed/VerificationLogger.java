package unnamed;

/**
 * A logger that carries the tag it was created with; VerificationLogs holds the shared one.
 */
public final class VerificationLogger {
    public final String tag;

    public VerificationLogger(String tag) {
        this.tag = tag;
    }
}
