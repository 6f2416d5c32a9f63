/*
 * Protobuf-lite message type with two nested message fields, details and extra, plus a bitField. A
 * static block registers its one DEFAULT_INSTANCE, and dynamicMethod answers numbered requests
 * with initialization state, message info, a new instance, a builder, the default instance or a
 * shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessageLite4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageLite4 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private FieldHolderMessage details;
    private ExtraHolder extra;

    static {
        ProtoMessageLite4 defaultInstance = new ProtoMessageLite4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite4.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The request code minus one selects the reply; 1 and values outside 0 to 6 fall through
        // to throw null, raising NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoMessageLite4();
        }
        if (i2 == 4) {
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 == 6) {
            // The volatile field plus the re-read inside the lock ensure concurrent first calls
            // create only one parser.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (ProtoMessageLite4.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw null;
    }
}
