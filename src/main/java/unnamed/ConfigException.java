/*
 * A LexerException subtype that only forwards a message and an optional cause.
 */
package unnamed;

public final class ConfigException extends LexerException {

	public ConfigException(final String message) {
		super(message);
	}

	public ConfigException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
