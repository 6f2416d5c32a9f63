/*
 * Fixed-field snapshot of a request taken from a RequestSpecBuilder; toBuilder copies every field
 * back, so a variant can be edited and rebuilt.
 */
package unnamed;

import unnamed.requests.RequestCallback;
import unnamed.requests.RequestSpecBuilder;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestSpec {
   public static final AtomicLong idCounter = new AtomicLong();
   public final long id;
   public final RequestCallback callback;
   public final Uri uri;
   public final Map headers;
   /**
    * startOffset, endOffset and length are copied unchecked; nothing here enforces any relation
    * between them.
    */
   public final long startOffset;
   public final long endOffset;
   public final long length;

   public RequestSpec(RequestSpecBuilder builder) {
      this.id = builder.id;
      this.callback = (RequestCallback) builder.callback;
      this.uri = (Uri) builder.uri;
      // Only the reference is stored, so the builder, this spec and any builder from toBuilder
      // share one headers map.
      this.headers = (Map) builder.headers;
      this.startOffset = builder.startOffset;
      this.endOffset = builder.endOffset;
      this.length = builder.length;
   }

   public final RequestSpecBuilder toBuilder() {
      RequestSpecBuilder builder = new RequestSpecBuilder();
      builder.id = this.id;
      builder.callback = this.callback;
      builder.uri = this.uri;
      builder.headers = this.headers;
      builder.startOffset = this.startOffset;
      builder.endOffset = this.endOffset;
      builder.length = this.length;
      return builder;
   }
}
