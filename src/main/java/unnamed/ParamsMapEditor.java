package unnamed;

public final class ParamsMapEditor extends MessageBuilderBase implements fon {
    public final void put(String key, DownloadEvent value) {
        // Nulls are rejected before ensureMutable() runs, so a failed call leaves the message
        // untouched.
        key.getClass();
        value.getClass();
        // Must run before the map is written.
        ensureMutable();
        MapFieldHolder.mutableMap((MapFieldHolder) message).put(key, value);
    }

    public final void remove(String key) {
        key.getClass();
        ensureMutable();
        MapFieldHolder.mutableMap((MapFieldHolder) message).remove(key);
    }

    public ParamsMapEditor(MessageBase message) {
        super(message);
    }
}
