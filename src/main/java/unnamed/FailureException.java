/*
 * Exception type that passes its message to BaseFailureException.
 */
package unnamed;

public final class FailureException extends BaseFailureException {
    public FailureException(String message) {
        super(message);
    }
}
