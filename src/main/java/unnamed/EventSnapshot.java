/*
 * Holds an immutable snapshot of an analytics event's name, origin, timing and parameters, and
 * converts to and from AnalyticsEvent.
 */
package unnamed;

import android.os.Bundle;

public final class EventSnapshot {
    public final long startTime;
    public final String name;
    public final long endTime;
    public final String origin;
    public final Bundle extras;
    
    public EventSnapshot(final long startTime, final long endTime, final Bundle extras, final String name, final String origin) {
        this.name = name;
        this.origin = origin;
        this.extras = extras;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    public static EventSnapshot fromEvent(final AnalyticsEvent pendingEvent) {
        return new EventSnapshot(pendingEvent.startTime, pendingEvent.endTime, pendingEvent.params.toBundle(), pendingEvent.name, pendingEvent.origin);
    }
    
    public final AnalyticsEvent toEvent() {
        // A new Bundle is built from the stored extras, a shallow copy, so changing the returned
        // event's parameter map leaves this snapshot's extras untouched.
        return new AnalyticsEvent(this.name, new EventParams(new Bundle(this.extras)), this.origin, this.startTime, this.endTime);
    }
    
    @Override
    public final String toString() {
        final String string = this.extras.toString();
        final String s = this.origin;
        final int length = String.valueOf(s).length();
        final String s2 = this.name;
        final int length2 = String.valueOf(s2).length();
        final int length3 = string.length();
        // The capacity adds 13 for "origin=" plus ",name=" and 8 for ",params=" to the three value
        // lengths. For example, origin "app", name "open" and params "Bundle[{}]" give
        // 3+13+4+8+10=38. String.valueOf turns a null into "null", which counts as 4.
        final StringBuilder sb = new StringBuilder(length + 13 + length2 + 8 + length3);
        Helpers.appendAll("origin=", s, ",name=", s2, sb);
        return BuilderFinisher.appendAndBuild(sb, ",params=", string);
    }
}
