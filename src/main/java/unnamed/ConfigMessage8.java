/*
 * A protobuf-lite message with three int fields. The GeneratedMessageLite runtime calls
 * dynamicMethod with an operation code to get its schema, instances, builder and parser. The
 * static block creates the default instance and registers it for the class before any builder or
 * parser is made from it. The parser is created lazily from that default instance and then shared.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage8 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    /**
     * Declared volatile so the double-checked creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser PARSER;
    private int valueOne;
    private int valueThree;
    private int valueTwo;

    static {
        var instance = new ConfigMessage8();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage8.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation index.
    @Override
    public final Object dynamicMethod(int operation, GeneratedMessageLite message) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the message info, 4 a new
        // empty message, 5 a builder, 6 the default instance and 7 the parser.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return newMessageInfo(ConfigMessage8.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoSchemaObjects.EXTRA_ENTRY});
            }
            case 3: {
                return new ConfigMessage8();
            }
            case 4: {
                return new ProtoMessageBuilder(ConfigMessage8.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage8.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking. The unsynchronized read serves the common case, and the
                // second read under the class lock keeps two threads from both creating and
                // storing a parser.
                Parser parser = ConfigMessage8.PARSER;
                if (parser == null) {
                    Parser created;
                    synchronized (ConfigMessage8.class) {
                        created = ConfigMessage8.PARSER;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(ConfigMessage8.DEFAULT_INSTANCE);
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
