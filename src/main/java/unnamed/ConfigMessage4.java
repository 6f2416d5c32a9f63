/*
 * A protobuf-lite message with a presence bit field and two submessage fields, whose behaviour is
 * routed through dynamicMethod by numeric operation codes. The static block creates and registers
 * the default instance. The builder, message-info and parser cases all build on that instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage4
extends GeneratedMessageLite
implements MessageLiteOrBuilder {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoSettings4 session;
    private ConfigPayload config;

    static {
        ConfigMessage4 configMessage4;
        DEFAULT_INSTANCE = configMessage4 = new ConfigMessage4();
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, configMessage4);
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageLite generatedMessageLite) {
        Object[] objectArray;
        // The switch works on n - 1. Case 0 returns 1 as a byte, 2 the message info, 3 a new empty
        // instance, 4 a builder and 5 the default instance, and 6 falls through to the parser. Any
        // other value, including 1, reaches throw null and throws NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 2: {
                objectArray = new Object[]{"", "", ""};
                generatedMessageLite = DEFAULT_INSTANCE;
                return newMessageInfo(generatedMessageLite, "", objectArray);
            }
            case 0: {
                return (byte)1;
            }
            case 6: 
        }
        // The parser is created lazily with double-checked locking on the class. Because PARSER is
        // volatile, other threads see the published parser without taking the lock.
        Parser messageParser = PARSER;
        if (messageParser != null) return messageParser;
        Class<ConfigMessage4> clazz = ConfigMessage4.class;
        synchronized (clazz) {
            messageParser = PARSER;
            if (messageParser != null) return messageParser;
            Parser messageParser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = messageParser2;
            return messageParser2;
        }
    }

    private static volatile Parser PARSER;

}
