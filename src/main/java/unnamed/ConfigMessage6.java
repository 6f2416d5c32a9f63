/*
 * Protobuf-lite message type whose generated behaviour all runs through dynamicMethod, keyed by an
 * operation kind. The static block creates the single default instance and registers it with
 * GeneratedMessageLite. That instance then backs the builder, the message info and the lazily
 * created parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage6 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private GeneratedMessage2 items;
    private SettingsPayload settings;
    private int version;
    private boolean enabled;

    static {
        ConfigMessage6 configMessage6 = new ConfigMessage6();
        DEFAULT_INSTANCE = configMessage6;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage6.class, configMessage6);
    }

    @Override
    public final Object dynamicMethod(int operationKind, GeneratedMessageLite argument) {
        // Kinds are shifted down by one. Kind 1 answers byte 1, kind 3 the message info, kind 4 a
        // new empty message, kind 5 a builder, kind 6 the default instance and kind 7 the parser.
        // Kind 2 and any other kind reach throw null and raise NullPointerException.
        switch (operationKind - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", ProtoConstants.FIELD_INFO, "", "", ""};
                ConfigMessage6 defaultInstance = ConfigMessage6.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance,
                        "",
                        fieldInfo);
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ProtoMessageBuilder(ConfigMessage6.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so racing threads publish a single parser.
                Parser parser = PARSER;
                Parser defaultParser = parser;
                if (parser == null) {
                    synchronized (ConfigMessage6.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            Parser defaultInstanceParser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            defaultParser = defaultInstanceParser2;
                            PARSER = defaultInstanceParser2;
                        }
                    }
                }
                return defaultParser;
        }
        throw null;
    }
}
