package unnamed;

public final class ProtoMessageConfig extends lnn implements fon {
    private static final ProtoMessageConfig defaultInstance;
    private static volatile MessageParser parser;
    private int bitField;
    private ConfigEntryMessage nestedField;
    private int intField;
    private MetadataMessage listField;

    static {
        ProtoMessageConfig instance = new ProtoMessageConfig();
        defaultInstance = instance;
        lnn.l(ProtoMessageConfig.class, instance);
    }

    @Override
    public final Object p(int methodId, lnn other) {
        MessageParser messageParser;
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new ProtoMessageConfig();
            }
            if (index == 4) {
                return new ProtoMessageConfigBuilder(defaultInstance);
            }
            if (index == 5) {
                return defaultInstance;
            }
            if (index == 6) {
                MessageParser current = parser;
                if (current == null) {
                    synchronized (ProtoMessageConfig.class) {
                        MessageParser locked = parser;
                        messageParser = locked;
                        if (locked == null) {
                            MessageParser defaultParser = new DefaultInstanceParser2(defaultInstance);
                            messageParser = defaultParser;
                            parser = defaultParser;
                        }
                    }
                    return messageParser;
                }
                return current;
            }
            throw null;
        }
        Object[] objs = {"", "", "", ""};
        String pi = "";
        return new RawMessageInfo2(defaultInstance, pi, objs);
    }
}
