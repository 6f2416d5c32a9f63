package unnamed;

public final class PerpsPositionProto extends MessageLiteBase implements MessageLiteMarker {
    private static volatile MessageParser parser;
    private static final PerpsPositionProto defaultInstance = new PerpsPositionProto();
    private int bitField;
    private NestedMessage nestedMessage;
    private LinkedMessage linkedMessage;
    private AttachedMessage attachedMessage;
    private long primaryValue;
    private long secondaryValue;
    private long tertiaryValue;

    static {
        MessageLiteBase.registerDefaultInstance(PerpsPositionProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, MessageLiteBase other) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                PerpsPositionProto instance = defaultInstance;
                return new RawMessageInfo2(instance,
                        "",
                        objects);
            case 3:
                return new PerpsPositionProto();
            case 4:
                return new PerpsPositionProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser != null) {
                    return messageParser;
                }
                synchronized (PerpsPositionProto.class) {
                    messageParser = parser;
                    if (messageParser == null) {
                        messageParser = new GeneratedParser(defaultInstance);
                        parser = messageParser;
                    }
                }
                return messageParser;
        }
        throw new NullPointerException();
    }
}
