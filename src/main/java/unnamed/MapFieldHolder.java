/*
 * Carries one map field, params_, which starts as the library's shared empty map field.
 * dynamicMethod answers the protobuf-lite runtime with a flag byte, a blank message info, a new
 * instance, a builder, the default instance or a parser made once.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;
import java.util.Map;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The lite message whose string-keyed map ParamsMapEditor edits; the map is copied before its first
 * write when it is still the shared empty one. Like the other lite messages it answers
 * protobuf-javalite with a blank message info.
 */
public final class MapFieldHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final MapFieldHolder DEFAULT_INSTANCE = new MapFieldHolder();
    private static volatile Parser parser;
    private MapFieldLite params_ = MapFieldLite.emptyMapField();

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered under the class.
        GeneratedMessageLite.registerDefaultInstance(MapFieldHolder.class, DEFAULT_INSTANCE);
    }

    /**
     * While params_ is not mutable, it is swapped for a mutable copy. Writes through the returned
     * map therefore never reach the shared empty field, and later calls return that same copy.
     */
    static Map mutableMap(MapFieldHolder message) {
        if (!message.params_.isMutable()) {
            message.params_ = message.params_.mutableCopy();
        }
        return message.params_;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // The cases are offset by one, so a method of 1 reaches case 0; a value outside 1 to 7
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MapFieldHolder();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read inside the lock stops two threads from each storing their own
                // parser.
                Parser result = parser;
                if (result == null) {
                    synchronized (MapFieldHolder.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
