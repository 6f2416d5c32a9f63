/*
 * Maps camera ids to listener entries and routes error reports to the matching listener. The
 * lookup holds the lock, but dispatch happens after the lock is released, so a listener callback
 * never runs while the map is locked. An unknown id drops the report.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RequestRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void reportError(String cameraId, int failureCode, boolean errorFlag) {
        CameraListenerEntry entry;
        synchronized (this.lock) {
            entry = (CameraListenerEntry) this.entries.get(new CameraIdValidator(cameraId));
        }
        if (entry != null) {
            entry.listener.dispatch(new CameraErrorEvent(failureCode, errorFlag));
        }
    }
}
