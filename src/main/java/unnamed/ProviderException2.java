/*
 * Checked exception that carries a message, a cause, or both, through the standard Exception
 * constructors.
 */
package unnamed;

public final class ProviderException2 extends Exception {

    public ProviderException2(String message) {
        super(message);
    }

    public ProviderException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ProviderException2(Throwable cause) {
        super(cause);
    }
}
