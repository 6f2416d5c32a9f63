/*
 * Mutable holder for media metadata, two item collections and a URI, all public.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class MediaDescriptor {
    public androidx.media3.common.MediaMetadata info;
    public com.google.common.collect.ImmutableList items;
    public ArrayList entries;
    public Uri uri;
}
