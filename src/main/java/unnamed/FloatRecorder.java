package unnamed;

public final class FloatRecorder {

    public final Cache2 entries;
    public short defaultSize = 300;

    public FloatRecorder() {
        Cache2 empty = EmptyCaches.EMPTY;
        this.entries = new Cache2();
    }

    public final FloatEntry createEntry(Float eventName, int container) {
        // Each new entry uses Easing.DEFAULT and is stored under container before it is returned.
        FloatEntry entry = new FloatEntry(eventName, Easing.DEFAULT);
        entries.set(container, entry);
        return entry;
    }
}
