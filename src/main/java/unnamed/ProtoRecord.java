package unnamed;

public final class ProtoRecord extends ProtoBase implements ProtoMessageOr {
    private int bitField0;
    private HeaderMessage header;
    private long timestamp;
    private int count;
    private int size;

    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    public ProtoRecord() {
    }

    @Override
    public final Object dispatch(int method, ProtoBase arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objs1 = new Object[]{"", "", "", "", "", ProtoVerifiers.ENUM_VERIFIER};
                return new MessageInfo(DEFAULT_INSTANCE, "", objs1);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    ProtoParser parser1;
                    synchronized (ProtoRecord.class) {
                        parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser1;
                        }
                    }
                    return parser1;
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoRecord messageRecords = new ProtoRecord();
        DEFAULT_INSTANCE = messageRecords;
        ProtoBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

}
