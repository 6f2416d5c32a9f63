/*
 * Protobuf-lite style message with one SettingsEntry field and presence bits. dynamicMethod
 * answers the runtime's requests for the default instance, new instances, a builder, message info
 * and a shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsMessage extends ProtoBase implements MessageLiteOrBuilder {
    /**
     * Volatile so the double-checked lazy creation below publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int presenceBits;
    private SettingsEntry entry;

    static {
        // Registering in the static initializer makes the default instance available as soon as
        // the class loads.
        ProtoBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase message) {
        // Request codes are shifted down by one, so code 7 returns the parser and code 2, like any
        // unhandled code, throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SettingsMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
