/*
 * Protobuf-lite message holding a label, an active flag, a bit field and a repeated list of
 * entries. A single default instance is created and registered during class initialisation. The
 * protobuf runtime then calls dynamicMethod to get that instance, fresh instances, builders,
 * message info and a parser built on first request.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class NameConfig extends GeneratedMessageBase {
    private static final NameConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean active;
    private int bitField;
    private Internal.ProtobufList entries;
    private String label;

    static {
        NameConfig defaultInstance = new NameConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(NameConfig.class, defaultInstance);
    }

    public NameConfig() {
        // Fields start as an empty string and an empty list, never null.
        Internal.ProtobufList protoLists = emptyProtobufList();
        this.label = "";
        this.entries = protoLists;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one, so requests 1 and 3 to 7 are handled; request
        // 2 and anything outside 1 to 7 reach throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", SpanInfo.class, ""};
                NameConfig defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new NameConfig();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field lets concurrent callers
                // share one parser, built inside the class lock.
                Parser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (NameConfig.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label;
    }
}
