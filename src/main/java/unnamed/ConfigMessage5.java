/*
 * A protobuf-lite message type whose runtime behavior comes from dynamicMethod dispatching on an
 * operation number. A single default instance is created and registered with GeneratedMessageLite
 * when the class loads, and the builder, parser and schema lookups are all built from it.
 */
package unnamed;

import com.google.protobuf.Parser;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;

    static {
        ConfigMessage5 c = new ConfigMessage5();
        DEFAULT_INSTANCE = c;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage5.class, c);
    }

    private int bitField;
    private int count;
    private float scale;
    private int mode;
    private ProtoSettings4 config;
    private ExtraSettings extras;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // After subtracting one, 0 reports the message as initialized, 2 returns its field schema,
        // 3 a new empty message, 4 a builder, 5 the default instance and 6 the shared parser; 1
        // and any other value throw a NullPointerException through throw null.
        int op = method - 1;
        switch (op) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", FieldInfos.INFO});
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ProtoMessageBuilder(ConfigMessage5.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage5.DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(ConfigMessage5.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }
}
