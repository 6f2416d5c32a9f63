/*
 * A protobuf-lite style message holding three nested messages, three long values and a presence
 * bit field. The runtime reaches all of its behavior through dynamicMethod, which answers each
 * request code with one of: a fixed initialized flag, schema info, a fresh instance, a builder,
 * the shared default instance, or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class PerpsPositionProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Field initializers run in textual order before the static block, so registration below
     * always sees this non-null instance.
     */
    private static final PerpsPositionProto defaultInstance = new PerpsPositionProto();
    private int bitField;
    private NestedMessage nestedMessage;
    private LinkedMessage linkedMessage;
    private AttachedMessage attachedMessage;
    private long primaryValue;
    private long secondaryValue;
    private long tertiaryValue;

    static {
        GeneratedMessageLite.registerDefaultInstance(PerpsPositionProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, GeneratedMessageLite other) {
        // Each case is the request code minus one. Code 1 yields Byte 1, 3 schema info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any unlisted
        // code throw NullPointerException.
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                PerpsPositionProto instance = defaultInstance;
                return newMessageInfo(instance,
                        "",
                        objects);
            case 3:
                return new PerpsPositionProto();
            case 4:
                return new ProtoMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser messageParser = parser;
                if (messageParser != null) {
                    return messageParser;
                }
                // Double-checked locking on the volatile field. Only the first caller that still
                // finds it null under the class lock builds the parser; later callers return it
                // without locking.
                synchronized (PerpsPositionProto.class) {
                    messageParser = parser;
                    if (messageParser == null) {
                        messageParser = new DefaultInstanceBasedParser(defaultInstance);
                        parser = messageParser;
                    }
                }
                return messageParser;
        }
        throw new NullPointerException();
    }
}
