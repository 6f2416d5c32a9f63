package unnamed;

/**
 * Carries a BitmapSize along with the underlying cause.
 */
public final class WrappedInfoException extends Exception {
    public final BitmapSize info;

    public WrappedInfoException(Throwable cause, BitmapSize bitmapSize) {
        super(cause);
        this.info = bitmapSize;
    }
}
