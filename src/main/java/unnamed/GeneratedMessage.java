/*
 * Lite protobuf message whose dynamicMethod answers the runtime by request code. After subtracting
 * one, 0 reports initialized, 2 gives the message info, 3 a new instance, 4 a builder, 5 the
 * shared default and 6 the parser. The static block registers the default instance when the class
 * loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GeneratedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int flags_;
    private int version_;
    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoVerifiers.ENUM_VERIFIER});
            case 3:
                return new GeneratedMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so the second read under the lock
                // sees another thread's write and only one parser is ever stored.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GeneratedMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other code, including 1 after the subtraction, throws a
                // NullPointerException.
                throw null;
        }
    }
}
