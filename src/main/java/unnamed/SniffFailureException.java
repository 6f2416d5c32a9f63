package unnamed;

import java.util.AbstractCollection;

/**
 * Thrown when a format could not be recognized; carries the failures
 * reported while sniffing.
 */
public final class SniffFailureException extends ContentParseException {
    /**
     * Failures reported while sniffing.
     */
    public final xn8 sniffFailures;

    public SniffFailureException(String str, ImmutableObjectList2 immutableObjectList2) {
        super(str, null, false, 1);
        this.sniffFailures = xn8.w(immutableObjectList2);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        AbstractCollection failures = this.sniffFailures;
        if (failures.isEmpty()) {
            return message;
        }
        return new StringBuilder(message).append("\nsniff failures: ").append(failures).toString();
    }
}
