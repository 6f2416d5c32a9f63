/*
 * Observable wrapper around a Metadata object that turns metadata changes into StateEvent
 * notifications for registered observers. Removals go through a, which sends ClearMetadataSection
 * when key is null and ClearMetadataValue otherwise. Additions go through b, which falls back to a
 * for a null value. Events are built only when at least one observer is registered.
 */
package unnamed;

import com.bugsnag.android.BaseObservable;
import com.bugsnag.android.Metadata;
import com.bugsnag.android.StateEvent;
import com.bugsnag.android.internal.StateObserver;

import java.util.Map;

public final class MetadataState extends BaseObservable {

    public final Metadata d;

    public MetadataState(Metadata d) {
        this.d = d;
    }

    public final void a(String section, String key) {
        if (key == null) {
            if (!getObservers$bugsnag_android_core_release().isEmpty()) {
                StateEvent event = new StateEvent.ClearMetadataSection(section);

                for (StateObserver observer : getObservers$bugsnag_android_core_release()) {
                    observer.onStateChange(event);
                }
            }

        } else {
            if (!getObservers$bugsnag_android_core_release().isEmpty()) {
                StateEvent event = new StateEvent.ClearMetadataValue(section, key);

                for (StateObserver observer : getObservers$bugsnag_android_core_release()) {
                    observer.onStateChange(event);
                }
            }
        }
    }

    /**
     * The AddMetadata event carries the value found in the Metadata store under section and key,
     * not the value argument. The store must therefore be updated before this call for observers
     * to see the new value, and a missing section yields null.
     */
    public final void b(String section, String key, Object value) {
        if (value == null) {
            a(section, key);
        } else {
            if (!getObservers$bugsnag_android_core_release().isEmpty()) {
                Map sectionMap = (Map) d.getStore$bugsnag_android_core_release().get(section);
                StateEvent event = new StateEvent.AddMetadata(
                        section,
                        key,
                        sectionMap != null ? sectionMap.get(key) : null);

                for (StateObserver observer : getObservers$bugsnag_android_core_release()) {
                    observer.onStateChange(event);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MetadataState)) return false;

        MetadataState that = (MetadataState) o;
        return d.equals(that.d);
    }

    @Override
    public int hashCode() {
        // Hashes the Metadata store, while equals compares the Metadata objects themselves.
        return d.getStore$bugsnag_android_core_release().hashCode();
    }

    @Override
    public String toString() {
        return "MetadataState(metadata=" + d + ")";
    }
}
