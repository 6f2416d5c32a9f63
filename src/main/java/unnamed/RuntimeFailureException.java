/*
 * Unchecked exception with a message constructor and a message-with-cause constructor.
 */
package unnamed;

public final class RuntimeFailureException
extends RuntimeException {
    public RuntimeFailureException(String string) {
        super(string);
    }

    public RuntimeFailureException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
