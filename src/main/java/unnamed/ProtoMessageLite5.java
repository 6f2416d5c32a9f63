/*
 * A protobuf-lite message with a bit field, one nested message and an int state; one default
 * instance is built and registered in the static block, and dynamicMethod answers the runtime's
 * requests for instances, builders, message info and the parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessageLite5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ProtoMessageLite5 DEFAULT_INSTANCE;
    private int bitField0;
    private NestedMessage nested;
    private int state;

    static {
        ProtoMessageLite5 protoMessageLite5 = new ProtoMessageLite5();
        DEFAULT_INSTANCE = protoMessageLite5;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite5.class, protoMessageLite5);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite liteMessage) {
        Parser messageParser;
        // The selector is shifted down by one: 0 returns byte 1, 2 the message info built from
        // DEFAULT_INSTANCE, 3 a fresh instance, 4 a builder over the default, 5 the default and 6
        // the parser; other values, 1 included, throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoConstants.VERIFIER});
            case 3:
                return new ProtoMessageLite5();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates one parser for the class.
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoMessageLite5.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
