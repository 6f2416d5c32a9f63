/*
 * A mutable per-request record. priority defaults to -1 and the source to unspecified until a
 * caller sets them.
 */
package unnamed;

public final class RequestMetrics {
    public Boolean isProxied;
    public long startTimeMs;
    public RequestTiming dnsTiming;
    public RequestTiming connectTiming;
    public int errorCode;
    public int httpStatus;
    public int priority = -1;
    public CronetSource sourceType = CronetSource.CRONET_SOURCE_UNSPECIFIED;
}
