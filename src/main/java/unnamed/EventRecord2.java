/*
 * Value type for one timestamp: equality and hash use only that field, and toString always reports
 * event type 3.
 */
package unnamed;

public final class EventRecord2 {
    public final long timestamp;

    public EventRecord2(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        // A same-reference call returns true at once; any other object that is not an
        // EventRecord2, including null, is unequal.
        if (object != this) {
            if (object instanceof EventRecord2) {
                object = (EventRecord2)object;
                if (this.timestamp == ((EventRecord2)object).timestamp) {
                    return equal;
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        // Folds the long's high half into the low half before the XOR with a fixed constant, so
        // equal timestamps always give equal hashes.
        return 0xd4d2d6c0 ^ (int)(timestamp >>> 32 ^ timestamp);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EventRecord{eventType=");
        stringBuilder.append(3);
        stringBuilder.append(", eventTimestamp=");
        stringBuilder.append(this.timestamp);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
