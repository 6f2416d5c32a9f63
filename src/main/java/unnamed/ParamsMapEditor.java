/*
 * Protobuf-lite builder that edits a string-keyed map of DownloadEvent values in the message.
 * copyOnWrite() runs before each change so the builder's instance is its own copy before the map
 * is mutated. getClass() rejects a null key or value with NullPointerException.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ParamsMapEditor extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void put(String key, DownloadEvent value) {
        key.getClass();
        value.getClass();
        copyOnWrite();
        MapFieldHolder.mutableMap((MapFieldHolder) instance).put(key, value);
    }

    public final void remove(String key) {
        key.getClass();
        copyOnWrite();
        MapFieldHolder.mutableMap((MapFieldHolder) instance).remove(key);
    }

    public ParamsMapEditor(GeneratedMessageLite message) {
        super(message);
    }
}
