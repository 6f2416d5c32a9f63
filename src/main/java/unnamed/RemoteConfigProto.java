package unnamed;

public final class RemoteConfigProto extends GeneratedMessageLite implements MessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final RemoteConfigProto DEFAULT_INSTANCE = new RemoteConfigProto();
    private int flags;
    private int version;
    private boolean enabled;
    private ConfigMap config;
    private ExtraList extras;

    static {
        GeneratedMessageLite.registerDefaultInstance(RemoteConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser created;
                                synchronized (RemoteConfigProto.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new RemoteConfigProto();
            }
            Object[] objects = {"", "", ConfigVerifier.INSTANCE, "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
