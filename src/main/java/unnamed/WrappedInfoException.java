/*
 * Checked exception that pairs an underlying cause with a media Format, kept in info.
 */
package unnamed;

public final class WrappedInfoException extends Exception {
    public final androidx.media3.common.Format info;

    public WrappedInfoException(Throwable cause, androidx.media3.common.Format bitmapSize) {
        super(cause);
        this.info = bitmapSize;
    }
}
