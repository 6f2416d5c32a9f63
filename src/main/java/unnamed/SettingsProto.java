package unnamed;

public final class SettingsProto
        extends lnn
        implements fon
{
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile non PARSER;
    private int bitField;
    private DeviceInfo deviceInfo;
    private SessionConfig sessionConfig;
    private LoggingConfig logging;
    private NetworkInfo network;
    private AppInfo appInfo;
    private long endTime;
    private long startTime;
    private int version;
    private int sampling;
    private boolean enabled;
    private byte memoizedIsInitialized = 2;

    static
    {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        lnn.l(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object p(int op, lnn arg)
    {
        int opCode = op - 1;
        if (opCode != 0)
        {
            if (opCode != 2)
            {
                if (opCode != 3)
                {
                    if (opCode != 4)
                    {
                        if (opCode != 5)
                        {
                            if (opCode != 6)
                            {
                                byte byteValue;
                                if (arg == null)
                                    byteValue = 0;
                                else
                                    byteValue = 1;
                                memoizedIsInitialized = byteValue;
                                return null;
                            }
                            non messageParser = PARSER;
                            if (messageParser == null)
                                synchronized (SettingsProto.class)
                                {
                                    messageParser = PARSER;
                                    if (messageParser == null)
                                    {
                                        messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                                        PARSER = messageParser;
                                    }
                                }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ListWrapper(DEFAULT_INSTANCE);
                }
                return new SettingsProto();
            }
            return new ron(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsEnumVerifier.INSTANCE, "", "", "", "", "", "", ""});
        } else return memoizedIsInitialized;

    }
}
