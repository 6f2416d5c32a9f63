package unnamed;

public final class ProtoSettings4 extends GeneratedMessageBase2 implements MessageOrBuilder {
    private static final ProtoSettings4 DEFAULT_INSTANCE;
    private boolean flagI;
    private boolean flagJ;
    private boolean flagK;
    private boolean flagL;
    private boolean flagO;
    private boolean flagP;
    private int bitField;
    private long timestamp;
    private int sourceType;
    private int countM;
    private DownloadListener unknownFields;
    private static volatile MessageParser parser;

    @Override
    public final Object dispatch(int operation, GeneratedMessageBase2 payload) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                Object[] objectFields = new Object[]{"", "", "", ProtoFieldTypes.ENUM_VERIFIER, "", "", "", "", "", "", ProtoField.class, "", ""};
                ProtoSettings4 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objectFields);
            case 3:
                return new ProtoSettings4();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
        }
        MessageParser currentParser = parser;
        if (currentParser == null) {
            Object lock = ProtoSettings4.class;
            synchronized (lock) {
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    MessageParser messageParser2 = new GeneratedParser(DEFAULT_INSTANCE);
                    parser = messageParser2;
                    messageParser = messageParser2;
                }
                return messageParser;
            }
        }
        return currentParser;
    }

    static {
        ProtoSettings4 defaultInstance = new ProtoSettings4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(ProtoSettings4.class, defaultInstance);
    }

    public ProtoSettings4() {
        this.unknownFields = EmptyFieldList.EMPTY;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public static void setTimestamp(ProtoSettings4 message, long value) {
        message.bitField |= 1;
        message.timestamp = value;
    }

    public static void setSourceType(ProtoSettings4 message, int enumValue) {
        message.sourceType = enumValue - 1;
        message.bitField |= 2;
    }
}
