/*
 * Creates FloatEntry objects with linear easing and keeps each one in an int-keyed map under its
 * container. A later call with the same container replaces the earlier entry.
 */
package unnamed;

public final class FloatRecorder {

    public final androidx.collection.MutableIntObjectMap entries;
    public short defaultSize = 300;

    public FloatRecorder() {
        androidx.collection.MutableIntObjectMap empty = EmptyCaches.EMPTY;
        this.entries = new androidx.collection.MutableIntObjectMap();
    }

    public final FloatEntry createEntry(Float eventName, int container) {
        FloatEntry entry = new FloatEntry(eventName, androidx.compose.animation.core.EasingKt.getLinearEasing());
        entries.set(container, entry);
        return entry;
    }
}
