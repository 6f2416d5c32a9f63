/*
 * Base for lite messages carrying a public, settable long timestamp.
 */
package unnamed;

public abstract class TimestampRecord extends com.google.protobuf.GeneratedMessageLite {
    public long timestamp;

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
