/*
 * Protobuf-lite message class whose dynamicMethod answers the runtime's numbered requests: an
 * initialized flag, message info, a new instance, a builder, the shared default instance and a
 * lazily created parser. The static block creates the default instance and registers it with
 * GeneratedMessageLite when the class loads, before any request can be served.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessageConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared instance used to seed builders, create the parser and build message info.
     */
    private static final ProtoMessageConfig defaultInstance;
    private static volatile Parser parser;
    private int bitField;
    private ConfigEntryMessage nestedField;
    private int intField;
    private MetadataMessage listField;

    static {
        ProtoMessageConfig instance = new ProtoMessageConfig();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageConfig.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite other) {
        Parser messageParser;
        // index is methodId minus 1. Example: methodId 7 gives index 6 and returns the parser, and
        // methodId 3 gives index 2 and builds message info. Indexes without a branch reach throw
        // null, which throws NullPointerException.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new ProtoMessageConfig();
            }
            if (index == 4) {
                return new ProtoMessageBuilder(defaultInstance);
            }
            if (index == 5) {
                return defaultInstance;
            }
            if (index == 6) {
                // parser is volatile and is read once outside the lock and again inside it, so at
                // most one DefaultInstanceBasedParser is created and published.
                Parser current = parser;
                if (current == null) {
                    synchronized (ProtoMessageConfig.class) {
                        Parser locked = parser;
                        messageParser = locked;
                        if (locked == null) {
                            Parser defaultParser = new DefaultInstanceBasedParser(defaultInstance);
                            messageParser = defaultParser;
                            parser = defaultParser;
                        }
                    }
                    return messageParser;
                }
                return current;
            }
            throw null;
        }
        Object[] objs = {"", "", "", ""};
        String pi = "";
        return newMessageInfo(defaultInstance, pi, objs);
    }
}
