/*
 * A protobuf-lite message with flags, a repeated items list, a version and a nested metadata
 * message. A shared default instance is registered when the class loads, and dynamicMethod serves
 * the runtime's requests for the initialization status, schema info, new instances, a builder, the
 * default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoDataMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();
    private int flags_;
    private Internal.ProtobufList items_;
    private int version_;
    private MetadataMessage metadata_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite arg0) {
        // Codes 1 and 3 through 7 are answered here; any other code, such as 2, falls to the
        // default branch.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The schema is given as four empty field entries plus an empty info string,
                // passed with the default instance to newMessageInfo.
                Object[] fields = {"", "", "", ""};
                ProtoDataMessage protoDataMessage = DEFAULT_INSTANCE;
                return newMessageInfo(protoDataMessage, "", fields);
            case 4:
                return new ProtoDataMessage();
            case 5:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // This is double-checked locking: PARSER is volatile, and it is read again inside
                // the lock so that threads racing here end up sharing one parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoDataMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Throwing null raises a NullPointerException for any unsupported method code.
                throw null;
        }
    }
}
