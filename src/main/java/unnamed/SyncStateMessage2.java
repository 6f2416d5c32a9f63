package unnamed;

public final class SyncStateMessage2 extends lnn implements fon {
    private static volatile MessageParser PARSER;
    private static final SyncStateMessage2 DEFAULT_INSTANCE = new SyncStateMessage2();
    private int flags;
    private int version;

    static {
        lnn.l(SyncStateMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int i, lnn message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldTypes.A});
            case 3:
                return new SyncStateMessage2();
            case 4:
                return new SyncStateMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SyncStateMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
