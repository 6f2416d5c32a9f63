/*
 * Protobuf lite message holding two int fields, flags and version, whose dynamicMethod answers the
 * runtime's requests by index. The parser is built lazily from the default instance and shared
 * afterwards.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SyncStateMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final SyncStateMessage2 DEFAULT_INSTANCE = new SyncStateMessage2();
    private int flags;
    private int version;

    static {
        GeneratedMessageLite.registerDefaultInstance(SyncStateMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Request 1 yields byte 1, 3 the message info, 4 a new instance, 5 a builder, 6 the
        // default instance and 7 the parser; request 2 and any other value throw a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldTypes.A});
            case 3:
                return new SyncStateMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read before and inside the class lock, so only the first
                // caller to find it null builds the parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SyncStateMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
