/*
 * Value key for an image; equality and hashing use its Uri alone.
 */
package unnamed;

import android.net.Uri;

public final class ImageIdentity {
    public static final String FIELD_URI;
    public final Uri uri;

    static {
        String text = SharedConstants.text;
        FIELD_URI = "0";
    }

    public ImageIdentity(DataHolder dataHolder) {
        // The holder's payload must be a Uri, or the cast throws ClassCastException.
        this.uri = (Uri) dataHolder.payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ImageIdentity) && this.uri.equals(((ImageIdentity) obj).uri);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The Uri's hash times 31, so equal Uris always give equal hashes.
        hashCode = this.uri.hashCode();
        return hashCode * 31;
    }
}
