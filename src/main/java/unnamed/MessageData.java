/*
 * Holds a protobuf lite message with start and end times, a nested value, a memo string, a
 * repeated list and a version. The runtime calls dynamicMethod with numeric codes to get the
 * message's schema, new instances, builders, the default instance or the parser. The static block
 * creates the default instance and registers it under this class before any of these calls can
 * run.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class MessageData extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private int bitField0;
    private long startTime;
    private long endTime;
    private DownloadObserver typeInfo;
    private String memo = "";
    private Internal.ProtobufList items = emptyProtobufList();
    private int version;

    // Answers the runtime's requests for parsing info, new instances, builders and the parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // The code is shifted down by one, so code 4 reaches case 3 and returns a new message,
        // while code 2 has no case and reaches the default.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MessageData();
            case 4:
                return new ForwardingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field creates exactly one parser, even
                // when several threads ask at the same time.
                if (PARSER == null) {
                    synchronized (MessageData.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    private static final MessageData defaultInstance;

    static {
        MessageData _dummy = new MessageData();
        defaultInstance = _dummy;
        GeneratedMessageLite.registerDefaultInstance(MessageData.class, _dummy);
    }
}
