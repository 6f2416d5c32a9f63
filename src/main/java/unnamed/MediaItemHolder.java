/*
 * Holds a media item's fields, copied from a builder when constructed. toBuilder copies them back
 * into a fresh builder so a caller can change some fields and build a new holder, leaving this one
 * untouched.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaItemHolder {

   public static final AtomicLong idGenerator = new AtomicLong(0L);
   public final long id;
   public final long startPosition;
   public final long endPosition;
   public final long durationMs;
   public final Map headers;
   public final Uri uri;
   public final Target2 source;

   public MediaItemHolder(MediaItemBuilder builder) {
      // The builder's fields are cast here, so a builder holding a value of the wrong type fails
      // with ClassCastException at construction.
      Target2 source = (Target2) builder.source;
      this.id = builder.id;
      this.source = source;
      this.uri = (Uri) builder.uri;
      this.headers = (Map) builder.headers;
      this.startPosition = builder.startPosition;
      this.endPosition = builder.endPosition;
      this.durationMs = builder.durationMs;
   }

   public final MediaItemBuilder toBuilder() {
      MediaItemBuilder builder = new MediaItemBuilder();
      builder.id = this.id;
      builder.source = this.source;
      builder.uri = this.uri;
      // Only the map reference is copied, so the new builder and this holder share one headers
      // map.
      builder.headers = this.headers;
      builder.startPosition = this.startPosition;
      builder.endPosition = this.endPosition;
      builder.durationMs = this.durationMs;
      return builder;
   }
}
