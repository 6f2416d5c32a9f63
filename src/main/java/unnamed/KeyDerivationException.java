package unnamed;

/**
 * A failure while deriving a key; the message names what failed.
 */
public class KeyDerivationException extends Exception {
    public KeyDerivationException(String message) {
        super(message);
    }
}
