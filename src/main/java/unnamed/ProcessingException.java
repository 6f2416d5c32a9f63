/*
 * Unchecked exception carrying a message and, optionally, the cause.
 */
package unnamed;

public class ProcessingException extends RuntimeException {
    public ProcessingException(String str) {
        super(str);
    }

    public ProcessingException(String str, Throwable th) {
        super(str, th);
    }
}
