/*
 * Wraps an HTTP response handler and records request metrics before handing the response on.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class MetricsResponseHandler implements ResponseHandler {

  public final ResponseHandler delegate;
  public final RequestMetricRecorder metrics;
  public final TimingSnapshot timer;

  public MetricsResponseHandler(ResponseHandler delegate, TimingSnapshot timer, RequestMetricRecorder metrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override public final Object handleResponse(HttpResponse r) throws IOException {
    // Records the elapsed time, the status code, and the length and content type when present.
    // build runs before the delegate, so the metrics are complete even if the delegate throws.
    metrics.setResponseTime(timer.elapsedSinceNow());
    metrics.setStatusCode(r.getStatusLine().getStatusCode());
    Long length = HttpResponseInfo.contentLength(r);
    if (length != null) metrics.setPayloadSize(length);
    String contentType = HttpResponseInfo.contentType(r);
    if (contentType != null) metrics.setContentType(contentType);
    metrics.build();
    return delegate.handleResponse(r);
  }
}
