/*
 * Holds one log event as built: a timestamp, a type string, and app, device, log and rollouts
 * parts kept as untyped objects, all final after construction.
 */
package unnamed;

import unnamed.reports.LogEvent;

public final class SessionEventData extends LogEvent {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;
    public final Object rollouts;

    public SessionEventData(long timestamp, String type, Object app, Object device, Object log, Object rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }
}
