/*
 * Protocol-buffer lite message whose runtime operations are served by dynamicMethod, which
 * receives an operation ordinal. One DEFAULT_INSTANCE is created and registered during class
 * initialization. That same instance backs the message info, the builder, the default-instance
 * query and the lazily built parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserSettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final UserSettingsMessage DEFAULT_INSTANCE = new UserSettingsMessage();
    private static volatile Parser PARSER;
    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    private int bitField3_;

    static {
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(UserSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // Ordinals are shifted down by one. Ordinal 1 returns 1, reporting the message as
        // initialized. Ordinals 3 to 7 return the message info, a new instance, a builder, the
        // default instance and the parser. Any other ordinal, including 2, reaches throw null and
        // raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info pairs the default instance with a descriptor string and an object array
                // that interleaves strings with three EnumVerifiers.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.primary, "", EnumVerifiers.secondary, "", EnumVerifiers.tertiary});
            case 3:
                return new UserSettingsMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                // Double-checked locking: the volatile field makes a parser published by one
                // thread visible to all others, and the second check inside the lock keeps two
                // threads from each creating one.
                if (messageParser == null) {
                    synchronized (UserSettingsMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
