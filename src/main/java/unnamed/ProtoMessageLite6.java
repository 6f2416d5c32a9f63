/*
 * Lite protobuf message with a metadata field and a timestamp, each tracked by a presence bit in
 * bitField0. The static setters write a field and set its bit; newBuilder and dynamicMethod serve
 * builders, fresh instances and the registered default instance.
 */
package unnamed;

public final class ProtoMessageLite6 extends GeneratedMessageBase {
    private static final ProtoMessageLite6 DEFAULT_INSTANCE;
    private int bitField0;
    private MessageMetadata metadata;
    private long timestamp;

    static {
        ProtoMessageLite6 defaultMessageLite = new ProtoMessageLite6();
        DEFAULT_INSTANCE = defaultMessageLite;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageLite6.class, defaultMessageLite);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets the presence bit with value 1; after both setters run, bitField0 is 3.
     */
    public static void setMetadata(ProtoMessageLite6 message, MessageMetadata metadata) {
        message.metadata = metadata;
        message.bitField0 |= 1;
    }

    public static void setTimestamp(ProtoMessageLite6 message, long timestamp) {
        message.bitField0 |= 2;
        message.timestamp = timestamp;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The argument is shifted down by one: 1 returns byte 1, 3 builds the message info, 4 a
        // new empty message, 5 a builder over the default instance and 6 the default instance
        // itself.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                ProtoMessageLite6 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessageLite6();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
