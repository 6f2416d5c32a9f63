/*
 * Collects backendName, extras and priority, and build then makes a TransportContext from them.
 */
package unnamed.transport;

import com.google.android.datatransport.Priority;

import unnamed.TransportContext;

/** Builder of the copied TransportContext (its users name it RecordingSession). */
public final class RecordingSession {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    /**
     * Rejects null at once; the fields are public, so writing them directly skips this check.
     */
    public final RecordingSession setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    /**
     * Requires backendName and priority and names each one missing, e.g. both missing gives
     * "Missing required properties: backendName priority"; extras may stay null.
     */
    public final TransportContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new TransportContext(backendName, extras, priority);
    }
}
