/*
 * Protobuf lite message with three int fields whose runtime operations all go through
 * dynamicMethod; the static block registers the shared default instance under this class.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GeneratedConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final GeneratedConfigMessage DEFAULT_INSTANCE = new GeneratedConfigMessage();
    private int bitField0;
    private int valueA;
    private int valueB;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int pos, GeneratedMessageLite next) {
        Parser parser1;
        switch (pos - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.VERIFIER, ""});
            case 3:
                return new GeneratedConfigMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls install
                // a single parser.
                if ((parser1 = PARSER) == null) {
                    synchronized (GeneratedConfigMessage.class) {
                        if ((parser1 = PARSER) == null) {
                            parser1 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser1;
                        }
                    }
                    return parser1;
                }
                return parser1;
            default:
                throw null;
        }
    }
}
