package unnamed;

/**
 * Signals that an exception of some sort has occurred in a Lexer.
 */
public abstract class LexerException extends MessageException {

    /**
     * Constructs a new {@code LexerException} with the given detail message.
     *
     * @param message
     *                the detail message is saved for later retrieval by the
     *                {@link #getMessage()} method.
     */
    public LexerException(String message) {
        // Only forwards to MessageException. The class is abstract, so only concrete lexer errors
        // are ever created.
        super(message);
    }

    /**
     * Constructs a new {@code LexerException} with the given detail message and
     * {@code cause}.
     *
     * @param message
     *                the detail message is saved for later retrieval by the
     *                {@link #getMessage()} method.
     * @param cause
     *                the {@link Throwable} that caused this error or {@code null} if
     *                the cause is unavailable or nonexistent.
     */
    public LexerException(String message,
                          Throwable cause) {
        // The cause may be null, as the javadoc allows.
        super(message, cause);
    }

}
