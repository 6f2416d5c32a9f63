/*
 * Holds the fields of one request in final fields set once by the constructor. The byte array is
 * copied so later changes by the caller do not reach this object.
 */
package unnamed;

import java.util.Arrays;

public final class RequestInfo {
  public final Object source;
  public final Object target;
  public final byte[] bytes;
  public final RequestConfig config;
  public final RequestState state;
  public final int size;
  public final String tag;
  public final NameConstants options;

  public RequestInfo(Object source, Object target, byte[] bytes, RequestConfig config, RequestState state, int size, String tag, NameConstants options) {
    this.source = source;
    this.target = target;
    // A null byte array throws NullPointerException here, because its length is read.
    this.bytes = Arrays.copyOf(bytes, bytes.length);
    this.config = config;
    this.state = state;
    this.size = size;
    this.tag = tag;
    this.options = options;
  }
}
