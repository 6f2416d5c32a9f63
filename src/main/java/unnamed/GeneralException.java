package unnamed;

/**
 * Checked failure of a byte-array callback (ByteArrayCallback.accept2).
 */
public class GeneralException extends Exception {
    public GeneralException() {
    }

    public GeneralException(String message) {
        super(message);
    }
}
