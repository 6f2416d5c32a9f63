package unnamed;

public final class DeviceConfigMessage extends lnn implements fon {
    private static final DeviceConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int count;
    private boolean enabled;
    private int flags;
    private int mode;
    private PrimaryConfigMessage primaryConfig;
    private SecondaryConfigMessage secondaryConfig;
    private int version;

    static {
        DeviceConfigMessage defaultInstance = new DeviceConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        lnn.l(DeviceConfigMessage.class, defaultInstance);
    }

    @Override // unnamed.lnn
    public final Object p(int i, lnn message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldTypes.VERIFIER, "", "", "", "", ""});
            case 3:
                return new DeviceConfigMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
