/*
 * Protobuf-lite message with no accessors of its own. A default instance is created and registered
 * when the class loads. dynamicMethod then serves that instance, new instances, a lazily built
 * shared parser, schema info and the memoized initialization flag, each selected by an operation
 * number.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsProto
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder
{
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private SettingsDeviceInfo deviceInfo;
    private SettingsSessionConfig sessionConfig;
    private SettingsLoggingConfig logging;
    private SettingsNetworkInfo network;
    private SettingsAppInfo appInfo;
    private long endTime;
    private long startTime;
    private int version;
    private int sampling;
    private boolean enabled;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that dynamicMethod stores.
     */
    private byte memoizedIsInitialized = 2;

    static
    {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs once at class load, before any dynamicMethod call can hand out
        // DEFAULT_INSTANCE.
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg)
    {
        // The operation is shifted down by one. Op 1 returns memoizedIsInitialized, 3 the schema
        // info, 4 a new empty message, 5 a ListWrapper around the default, 6 the default instance
        // and 7 the parser. Any other op, including 2, stores 1 for a non-null arg or 0 for null
        // and returns null.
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
                            Parser messageParser = PARSER;
                            // Double-checked locking on the volatile PARSER means concurrent first
                            // callers still end up sharing one parser.
                            if (messageParser == null)
                                synchronized (SettingsProto.class)
                                {
                                    messageParser = PARSER;
                                    if (messageParser == null)
                                    {
                                        messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsEnumVerifier.INSTANCE, "", "", "", "", "", "", ""});
        } else return memoizedIsInitialized;

    }
}
