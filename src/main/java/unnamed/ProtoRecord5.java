package unnamed;

public final class ProtoRecord5 extends GeneratedMessageLite implements MessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final ProtoRecord5 DEFAULT_INSTANCE = new ProtoRecord5();
    private int count;
    private boolean enabled;
    private NestedRecord nested;
    private int size;
    private long timestamp;
    private int mode;
    private int bitField;
    private DownloadListener items = EmptyFieldList.EMPTY;
    private String text = "";
    private String label = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", "", "", "", RecordEntry.class, "", "", ValueVerifiers.DEFAULT, ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new ProtoRecord5();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (ProtoRecord5.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }
}
