package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class MediaDescriptor {
    public MediaInfo info;
    public ImmutableItemList items;
    public ArrayList entries;
    public Uri uri;
}
