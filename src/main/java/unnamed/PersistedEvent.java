/*
 * Value object that pairs a stored row ID with its transport context and event. Equality requires
 * all three to match, and hashCode folds in all three.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent other = (PersistedEvent) o;
        // Expects transportContext and event to be non-null. A null in either throws
        // NullPointerException here and in hashCode.
        return this.id == other.id && this.transportContext.equals(other.transportContext) && this.event.equals(other.event);
    }

    public final int hashCode() {
        // Folds the 64-bit ID into 32 bits by xoring its two halves, so 0x1_00000002 gives 3. It
        // then mixes in each field, multiplying by 1000003 between steps.
        int value = (int) (this.id ^ (this.id >>> 32));
        int hash = (value ^ 1000003) * 1000003;
        return (hash ^ transportContext.hashCode()) * 1000003 ^ event.hashCode();
    }

    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
