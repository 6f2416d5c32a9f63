/*
 * Defines a protobuf-lite message with a single int value and presence bits. The static block
 * builds and registers the default instance. dispatch in dynamicMethod mirrors the other messages
 * and adds case 6, which lazily creates a parser shared by all threads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0;
    private int value;

    static {
        SettingsMessage2 defaultInstance = new SettingsMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Shifted by one like the other messages; code 2 and any code above 7 reach default and
        // throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", EnumVerifiers.VERIFIER};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the fast path reads the volatile field without a lock,
                // and the second read inside the lock keeps two racing threads from each creating
                // a parser.
                Parser parser = SettingsMessage2.parser;
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
                        parser = SettingsMessage2.parser;
                        if (parser == null) {
                            // The parser is built from DEFAULT_INSTANCE, which the static block
                            // has already set before any call can reach here.
                            parser = new DefaultInstanceBasedParser(SettingsMessage2.DEFAULT_INSTANCE);
                            SettingsMessage2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException, so unhandled codes fail instead of
                // returning a value.
                throw null;
        }
    }

    private static final SettingsMessage2 DEFAULT_INSTANCE;
    /**
     * Volatile is needed so a thread that sees a non-null parser also sees it fully constructed.
     */
    private static volatile Parser parser;
}
