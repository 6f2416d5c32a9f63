package unnamed;

public final class CompositeConfigMessage extends GeneratedMessageBase2 implements MessageOrBuilder {
    private static final CompositeConfigMessage defaultInstance;
    private static volatile MessageParser parser;
    private int bitField;
    private ProtoSettings4 settings;
    private ConfigMessage8 timer;
    private ScheduleMessage schedule;

    static {
        CompositeConfigMessage instance = new CompositeConfigMessage();
        defaultInstance = instance;
        GeneratedMessageBase2.registerDefaultInstance(CompositeConfigMessage.class, instance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase2 other) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new CompositeConfigMessage();
            case 4:
                return new MessageConstructor(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser current = parser;
                if (current == null) {
                    synchronized (CompositeConfigMessage.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultInstanceParser2(defaultInstance);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }

}
