package unnamed;

public final class IntSettingsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final IntSettingsMessage DEFAULT_INSTANCE;
    private int fieldFive;
    private int fieldFour;
    private int fieldOne;
    private int fieldSeven;
    private int fieldSix;
    private int fieldThree;
    private int fieldTwo;
    private static volatile MessageParser PARSER;

    static {
        IntSettingsMessage intSettingsMessage = new IntSettingsMessage();
        DEFAULT_INSTANCE = intSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(IntSettingsMessage.class, intSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                MessageParser messageParser = PARSER;
                                if (messageParser == null) {
                                    synchronized (IntSettingsMessage.class) {
                                        messageParser = PARSER;
                                        if (messageParser == null) {
                                            MessageParser defaultInstanceParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                                            PARSER = defaultInstanceParser;
                                            messageParser = defaultInstanceParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder5(DEFAULT_INSTANCE);
                }
                return new IntSettingsMessage();
            }
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        return (byte) 1;
    }
}
