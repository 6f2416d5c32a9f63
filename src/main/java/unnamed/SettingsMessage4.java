/*
 * A Protocol Buffers lite message with boolean fields and a shared default instance that is
 * registered at class load. dynamicMethod answers the runtime's requests by method number with one
 * of these: the initialized flag, the message info, a new instance, a builder, the default
 * instance or a lazily created parser. The static setters record field presence in bitField0_
 * before they store a value.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsMessage4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int bitField0_;
    private boolean hasStatusConstraints_;
    private boolean hasStatusConstraints_exists;
    private boolean statusConstraintsFlat_;
    private boolean statusConstraints_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public static void clearHasStatusConstraintsExists(SettingsMessage4 settingsMessage4) {
        // Sets presence bit 1 and stores false in the exists flag.
        settingsMessage4.bitField0_ |= 1;
        settingsMessage4.hasStatusConstraints_exists = false;
    }

    public static void setHasStatusConstraints(SettingsMessage4 settingsMessage4, boolean bl) {
        // Presence bit 2 tracks the hasStatusConstraints_ field.
        settingsMessage4.bitField0_ |= 2;
        settingsMessage4.hasStatusConstraints_ = bl;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageLite protoMessage) {
        // Method numbers are shifted to zero-based. 1 returns the initialized byte, 3 the message
        // info, 4 a new message, 5 a builder, 6 the default instance and 7 the parser. Any other
        // number reaches throw null, which throws NullPointerException.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            if (n2 != 6) {
                                throw null;
                            }
                            // Double-checked locking on the volatile PARSER: the unlocked read
                            // skips synchronization once the parser is set, and the second read
                            // inside the lock stops two threads from each creating a parser.
                            Parser parser = PARSER;
                            if (parser != null) return parser;
                            synchronized (SettingsMessage4.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage4();
            }
            Object[] objects = new Object[]{"", "", "", "", ""};
            SettingsMessage4 defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
        }
        return (byte)1;
    }
}
