/*
 * A protobuf-lite message holding counters, flags, a nested record, strings and a repeated list.
 * It registers its single default instance with the runtime when the class loads. dynamicMethod
 * answers the runtime's requests by integer code: memoized initialization, message info, new
 * instances, builders, the default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoRecord5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Volatile so the double-checked creation below publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    private static final ProtoRecord5 DEFAULT_INSTANCE = new ProtoRecord5();
    private int count;
    private boolean enabled;
    private NestedRecord nested;
    private int size;
    private long timestamp;
    private int mode;
    private int bitField;
    private Internal.ProtobufList items = emptyProtobufList();
    private String text = "";
    private String label = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
        // Codes are shifted down by one: 1 returns 1, 3 builds message info, 4 creates an
        // instance, 5 a builder, 6 the default, and 7 the parser. Code 2 and any other code reach
        // throw null, which throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", "", "", "", RecordEntryMessage.class, "", "", ValueVerifiers.DEFAULT, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new ProtoRecord5();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking: the unlocked read is the fast path, and the re-read
                // under the class lock ensures only one parser is ever created.
                if (parser == null) {
                    Parser created;
                    synchronized (ProtoRecord5.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }
}
