package unnamed;

public final class ProtoDataMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();
    private int flags_;
    private RepeatedField items_;
    private int version_;
    private MetadataMessage metadata_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite arg0) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fields = {"", "", "", ""};
                ProtoDataMessage protoDataMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoDataMessage, "", fields);
            case 4:
                return new ProtoDataMessage();
            case 5:
                return new MessageConstructor(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoDataMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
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
