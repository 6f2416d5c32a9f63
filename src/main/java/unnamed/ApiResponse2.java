/*
 * Pairs a raw HTTP response with a decoded body and an optional error stream. The success path
 * checks the raw response, and successWithBody builds a stand-alone OK response so that a bare
 * body can be wrapped.
 */
package unnamed;

import java.util.ArrayList;

public final class ApiResponse2<T> {

  public final Response2 rawResponse;

  public final Object body;

  public final ReadableStream errorBody;

  public ApiResponse2(Response2 rawResponse, Object body, ReadableStream errorBody) {
    this.rawResponse = rawResponse;
    this.body = body;
    this.errorBody = errorBody;
  }

  public static ApiResponse2 success(Object body, Response2 rawResponse) {
    // A response that did not succeed is logged and null is returned, so callers must check for
    // null.
    if (!rawResponse.successful) {
      Logger3.error("rawResponse must be successful response");
      return null;
    }
    return new ApiResponse2(rawResponse, body, null);
  }

  /**
   * Builds a synthetic HTTP/1.1 response with status 200 "OK", no headers, an empty body and a
   * fixed local request URL. It then goes through success, so the result is null if that response
   * does not report success.
   */
  public static ApiResponse2 successWithBody(Object body) {
    ResponseBody emptyBody = ReadableStream.EMPTY;
    final ArrayList headerValues = new ArrayList(20);
    final HttpVersion protocol = HttpVersion.HTTP_1_1;
    final CacheParams urlParams = new CacheParams(((byte) 24));
    urlParams.parse("http://localhost/");
    final HttpRequest request = new HttpRequest(urlParams);
    // The list is empty, because its capacity of 20 adds no elements, so the Headers object gets a
    // zero-length array.
    final Headers headers = new Headers(((String[]) headerValues.toArray(new String[0])));
    final Response2 rawResponse = new Response2(request, protocol, "OK", 200, null, headers,
      emptyBody, null, null, null, null, 0L, 0L,
      null, ResponseExtras.NONE);
    return ApiResponse2.success(body, rawResponse);
  }

  @Override public final String toString() {
    return this.rawResponse.toString();
  }
}
