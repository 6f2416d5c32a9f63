package unnamed;

public final class ProtoMessageLite5 extends LiteMessage implements LiteMessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final ProtoMessageLite5 DEFAULT_INSTANCE;
    private int bitField0;
    private NestedMessage nested;
    private int state;

    static {
        ProtoMessageLite5 protoMessageLite5 = new ProtoMessageLite5();
        DEFAULT_INSTANCE = protoMessageLite5;
        LiteMessage.registerDefaultInstance(ProtoMessageLite5.class, protoMessageLite5);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage liteMessage) {
        MessageParser messageParser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoConstants.VERIFIER});
            case 3:
                return new ProtoMessageLite5();
            case 4:
                return new MessageBuilder5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoMessageLite5.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
