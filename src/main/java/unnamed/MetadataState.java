package unnamed;

import java.util.Map;

public final class MetadataState extends ObservableState {

    public final z3c d;

    public MetadataState(z3c d) {
        this.d = d;
    }

    public final void a(String section, String key) {
        if (key == null) {
            if (!getObservers$bugsnag_android_core_release().isEmpty()) {
                SectionClearedEvent event = new SectionClearedEvent(section);

                for (fai observer : getObservers$bugsnag_android_core_release()) {
                    observer.onStateChange(event);
                }
            }

        } else {
            if (!getObservers$bugsnag_android_core_release().isEmpty()) {
                KeyClearedEvent event = new KeyClearedEvent(section, key);

                for (fai observer : getObservers$bugsnag_android_core_release()) {
                    observer.onStateChange(event);
                }
            }
        }
    }

    public final void b(String section, String key, Object value) {
        if (value == null) {
            a(section, key);
        } else {
            if (!getObservers$bugsnag_android_core_release().isEmpty()) {
                Map sectionMap = (Map) d.d.get(section);
                KeyValueChangedEvent event = new KeyValueChangedEvent(
                        section,
                        key,
                        sectionMap != null ? sectionMap.get(key) : null);

                for (fai observer : getObservers$bugsnag_android_core_release()) {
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
        return d.d.hashCode();
    }

    @Override
    public String toString() {
        return "MetadataState(metadata=" + d + ")";
    }
}
