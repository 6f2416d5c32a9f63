/*
 * Checked exception that carries a message and, optionally, an underlying cause.
 */
package unnamed;

public final class KeysetException extends Exception
{
    public KeysetException(final String s) {
        super(s);
    }

    public KeysetException(final String s, final Throwable t) {
        super(s, t);
    }
}
