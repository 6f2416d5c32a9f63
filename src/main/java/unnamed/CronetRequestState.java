/*
 * A mutable record of one request's outcome: its duration, error code, HTTP status, source,
 * success flag and start and end info, filled in field by field.
 */
package unnamed;

import unnamed.cronet.MarginSpec;

public final class CronetRequestState {
    public long durationMs;
    public int errorCode;
    public CronetSource source = CronetSource.CRONET_SOURCE_UNSPECIFIED;
    /**
     * Starts at -1 until a source id is assigned.
     */
    public int sourceId = -1;
    public MarginSpec startInfo;
    public Boolean success;
    public MarginSpec endInfo;
    public int httpStatus;
}
