/*
 * Holds a media request as public final fields: a URI, a normalized MIME type, a source, a target,
 * an item list, a label, an options list and a timestamp. The constructor normalizes the MIME type
 * and walks the options, copying each entry into a builder wrapper. equals and hashCode both cover
 * all eight fields. The uri, items and options fields are dereferenced without null checks, so
 * they must be non-null; the other reference fields may be null.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaRequest {
    /**
     * Eight constant keys, "0" to "7", assigned in the static initializer.
     */
    public static final String FIELD_INDEX_0;
    public static final String FIELD_INDEX_1;
    public static final String FIELD_INDEX_2;
    public static final String FIELD_INDEX_3;
    public static final String FIELD_INDEX_4;
    public static final String FIELD_INDEX_5;
    public static final String FIELD_INDEX_6;
    public static final String FIELD_INDEX_7;

    public final Uri uri;
    public final String mimeType;
    public final MediaSource2 source;
    public final ImageIdentity target;
    public final List items;
    public final String label;
    public final ItemList options;
    public final long timestamp;

    static {
        String str = BinarySearch.value;
        FIELD_INDEX_0 = "0";
        FIELD_INDEX_1 = "1";
        FIELD_INDEX_2 = "2";
        FIELD_INDEX_3 = "3";
        FIELD_INDEX_4 = "4";
        FIELD_INDEX_5 = "5";
        FIELD_INDEX_6 = "6";
        FIELD_INDEX_7 = "7";
    }

    public MediaRequest(Uri uri, String mimeType, MediaSource2 mediaSource2, ImageIdentity imageIdentity,
                        List items, String label, ItemList options, long timestamp) {
        this.uri = uri;
        // The stored MIME type is the normalizer's output rather than the raw argument, so equals
        // and hashCode compare normalized values.
        this.mimeType = MimeTypeNormalizer.normalize(mimeType);
        this.source = mediaSource2;
        this.target = imageIdentity;
        this.items = items;
        this.label = label;
        this.options = options;
        ItemListBuilder builder = ItemList.builder();
        // Each option is cast to ItemConfig, and its seven properties are copied into a fresh
        // ItemConfigBuilder before wrapping. A null options list fails here, and an entry that is
        // not an ItemConfig throws ClassCastException.
        for (int i = 0; i < options.size(); i++) {
            ItemConfig itemConfig = (ItemConfig) options.get(i);
            String str2 = itemConfig.mimeType;
            ItemConfigBuilder builder2 = new ItemConfigBuilder();
            builder2.uri = itemConfig.uri;
            builder2.mimeType = str2;
            builder2.source = itemConfig.source;
            builder2.target = itemConfig.target;
            builder2.items = itemConfig.items;
            builder2.label = itemConfig.label;
            builder2.options = itemConfig.options;
            builder.add(new MediaItemWrapper(builder2));
        }
        builder.build();
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaRequest)) {
            return false;
        }
        MediaRequest mediaRequest = (MediaRequest) obj;
        // uri, items and options call equals directly and must be non-null; the other references
        // go through Objects.equals, so two nulls count as equal.
        return this.uri.equals(mediaRequest.uri)
                && Objects.equals(this.mimeType, mediaRequest.mimeType)
                && Objects.equals(this.source, mediaRequest.source)
                && Objects.equals(this.target, mediaRequest.target)
                && this.items.equals(mediaRequest.items)
                && Objects.equals(this.label, mediaRequest.label)
                && this.options.equals(mediaRequest.options)
                && this.timestamp == mediaRequest.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, and a null field adds 0. The last step runs in long
        // arithmetic and is cast to int, which keeps the low 32 bits. With every hash 0 and a
        // timestamp of 5, the result is 5.
        int result = this.uri.hashCode() * 31;
        result = (result + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31;
        result = (result + (this.source == null ? 0 : this.source.hashCode())) * 31;
        result = (result + (this.target == null ? 0 : this.target.hashCode())) * 31;
        result = (this.items.hashCode() + result) * 31;
        result = (result + (this.label != null ? this.label.hashCode() : 0)) * 31;
        return (int) ((this.options.hashCode() + result) * 31 * 31L + this.timestamp);
    }
}
