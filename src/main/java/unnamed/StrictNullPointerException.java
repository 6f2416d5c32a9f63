package unnamed;

public class StrictNullPointerException extends NullPointerException {

    /**
     * Constructs an instance.
     */
    public StrictNullPointerException() {
        // The message stays null. The int constructor leaves it null too, through its implicit
        // super() call.
        super();
    }

    /**
     * Constructs an instance; the argument is not used.
     */
    public StrictNullPointerException(int ignored) {
    }

    /**
     * Constructs an instance.
     *
     * @param msg the message
     */
    public StrictNullPointerException(String msg) {
        super(msg);
    }
}
