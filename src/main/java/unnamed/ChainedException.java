/*
 * LexerException that passes a message and a cause unchanged to its parent.
 */
package unnamed;

public final class ChainedException extends LexerException {
    public ChainedException(String str, Throwable th) {
        super(str, th);
    }
}
