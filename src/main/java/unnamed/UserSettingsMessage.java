package unnamed;

public final class UserSettingsMessage extends lnn implements fon {
    private static final UserSettingsMessage DEFAULT_INSTANCE = new UserSettingsMessage();
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    private int bitField3_;

    static {
        lnn.l(UserSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int method, lnn message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.primary, "", EnumVerifiers.secondary, "", EnumVerifiers.tertiary});
            case 3:
                return new UserSettingsMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (UserSettingsMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
