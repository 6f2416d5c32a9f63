/*
 * Defers delivery of response start. execute wraps the stored UrlResponseInfo in a
 * ResponseInfoWrapper, passes it with the request's urlRequest to its callback, and returns null.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

/** Executes a call to UrlRequest.Callback.onResponseStarted. */
public final class ResponseStartedTask implements CallbackTask {
  public final CronetCallbackHolder request;
  public final UrlResponseInfo info;

  public ResponseStartedTask(CronetCallbackHolder request, UrlResponseInfo info) {
    this.request = request;
    this.info = info;
  }

  @Override
  public final Object execute() throws Exception {
    ResponseInfoWrapper responseInfo = ResponseInfoWrapper.wrap(info);
    request.callback.onResponseStarted(request.urlRequest, responseInfo);
    return null;
  }
}
