/*
 * A protobuf-lite message with two private int fields and one long field. The static block builds
 * a single default instance and registers it with the base class. dynamicMethod answers numbered
 * requests from the runtime by returning a status byte, message info, a new instance, a builder,
 * the shared default instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoGeneratedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoGeneratedMessage defaultInstance;
    private static volatile Parser parser;
    private int flags_;
    private int version_;
    private long updatedAt_;

    static {
        // Registering this instance with the base class lets lookups by class find it, so it must
        // happen before any request to dynamicMethod.
        ProtoGeneratedMessage protoGeneratedMessage = new ProtoGeneratedMessage();
        defaultInstance = protoGeneratedMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoGeneratedMessage.class, protoGeneratedMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The request code is shifted down by one. Code 1 returns byte 1, 3 builds message info, 4
        // a new instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any
        // unlisted code throw a NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ValueEnumVerifier.INSTANCE, ""};
                ProtoGeneratedMessage protoGeneratedMessage = defaultInstance;
                return newMessageInfo(protoGeneratedMessage, "", objArr);
            case 3:
                return new ProtoGeneratedMessage();
            case 4:
                return new ProtoMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field creates the parser at most once,
                // even when several threads race here. The volatile write makes the finished
                // parser visible to threads that read it without the lock.
                Parser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoGeneratedMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
