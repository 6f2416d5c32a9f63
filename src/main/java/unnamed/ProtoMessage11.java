/*
 * Protobuf-lite message with a bit field, a version number and a repeated entries list.
 * dynamicMethod is how the runtime reaches it: each method code returns the initialization flag,
 * schema info, a new instance, a builder, the shared default instance or a lazily created parser.
 * The default instance is registered with the runtime when the class loads.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage11 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private int version;
    private static final ProtoMessage11 DEFAULT_INSTANCE = new ProtoMessage11();
    private static volatile Parser PARSER = null;
    /**
     * Starts as an empty protobuf list, not null, so reads never see a missing list.
     */
    private Internal.ProtobufList entries = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage11.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
        // The code is shifted down by one before matching. Codes with no matching case reach the
        // default branch, where throw null raises a NullPointerException.
        switch (method - 1) {
            case 0:
                // Returns 1, meaning the message always counts as initialized.
                return (byte) 1;
            case 2:
                // Field layout descriptors for newMessageInfo. ENTRY_TYPE is the element class of
                // the repeated entries.
                Object[] objects = {"", "", ProtoFieldTypes.ENTRY_TYPE, ""};
                ProtoMessage11 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage11();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is read again inside the lock, so
                // concurrent first calls publish a single parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage11.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
