/*
 * Protobuf-lite message with an int, a float and a string field, the string starting empty. It is
 * registered with its default instance when the class loads. dynamicMethod answers the runtime's
 * requests by number: initialization status, message info, new instances, builders, the default
 * instance and the shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoDataMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ProtoDataMessage2 DEFAULT_INSTANCE = new ProtoDataMessage2();
    private int flags_;
    private float rank_;
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoDataMessage2.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        Parser messageParser;
        // The request number is one-based, so case 0 serves request 1; request 2 has no case and
        // falls to default, which throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoDataMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the second check under the class
                // lock makes concurrent first callers share one parser instance.
                Parser messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (ProtoDataMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                    messageParser2 = messageParser;
                    return messageParser2;
                }
                return messageParser2;
            default:
                throw null;
        }
    }
}
