package unnamed;

public final class SettingsMessage4 extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int bitField0_;
    private boolean hasStatusConstraints_;
    private boolean hasStatusConstraints_exists;
    private boolean statusConstraintsFlat_;
    private boolean statusConstraints_;

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public static void clearHasStatusConstraintsExists(SettingsMessage4 settingsMessage4) {
        settingsMessage4.bitField0_ |= 1;
        settingsMessage4.hasStatusConstraints_exists = false;
    }

    public static void setHasStatusConstraints(SettingsMessage4 settingsMessage4, boolean bl) {
        settingsMessage4.bitField0_ |= 2;
        settingsMessage4.hasStatusConstraints_ = bl;
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int n, ProtoMessage protoMessage) {
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            if (n2 != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser != null) return parser;
                            synchronized (SettingsMessage4.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessage4Builder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage4();
            }
            Object[] objects = new Object[]{"", "", "", "", ""};
            SettingsMessage4 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
        }
        return (byte)1;
    }
}
