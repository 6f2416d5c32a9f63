package unnamed;

public final class ConfigMessage8 extends LiteMessage implements LiteMessageOrBuilder {
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int valueOne;
    private int valueThree;
    private int valueTwo;

    static {
        var instance = new ConfigMessage8();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(ConfigMessage8.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation index.
    @Override
    public final Object dispatch(int operation, LiteMessage message) {
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo2(ConfigMessage8.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoSchemaObjects.EXTRA_ENTRY});
            }
            case 3: {
                return new ConfigMessage8();
            }
            case 4: {
                return new MessageConstructor(ConfigMessage8.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage8.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = ConfigMessage8.PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (ConfigMessage8.class) {
                        created = ConfigMessage8.PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser2(ConfigMessage8.DEFAULT_INSTANCE);
                            ConfigMessage8.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
