/*
 * Abstract base for a Cronet engine that supports plain URL requests but not bidirectional
 * streams. newUrlRequestBuilder gives callers a UrlRequestBuilderImpl bound to this engine, and
 * subclasses supply createUrlRequest, which receives every request setting as a separate argument.
 * newBidirectionalStream always throws UnsupportedOperationException unless a subclass overrides
 * it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.ExperimentalBidirectionalStream;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class CronetEngineBase extends ExperimentalCronetEngine {
   @Override
   public final ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
      return new UrlRequestBuilderImpl(url, callback, executor, this);
   }

   /**
    * Request settings arrive flat. The traffic-stats tag and uid each come with their own set
    * flag. The body can be given as an UploadDataProvider with its executor, as a byte array or as
    * a ByteBuffer, with a separate content type.
    */
   public abstract ExperimentalUrlRequest createUrlRequest(String url, UrlRequest.Callback callback, Executor executor, int priority, ArrayList requestAnnotations, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, boolean trafficStatsTagSet, int trafficStatsTag, boolean trafficStatsUidSet, int trafficStatsUid, RequestFinishedInfo.Listener requestFinishedListener, int idempotency, long networkHandle, String method, ArrayList headers, UploadDataProvider uploadDataProvider, Executor uploadDataProviderExecutor, byte[] bodyBytes, ByteBuffer bodyBuffer, String bodyContentType);

   public ExperimentalBidirectionalStream newBidirectionalStream(String url, BidirectionalStream.Callback callback, Executor executor, String httpMethod, ArrayList requestHeaders, int priority, boolean delayRequestHeadersUntilFirstFlush, ArrayList requestAnnotations, boolean trafficStatsTagSet, int trafficStatsTag, boolean trafficStatsUidSet, int trafficStatsUid, long networkHandle) {
      throw new UnsupportedOperationException("Can't create a bidi stream - httpurlconnection doesn't have those APIs");
   }
}
