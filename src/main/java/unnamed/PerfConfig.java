/*
 * Protocol buffer lite message with version, flags and network fields. dynamicMethod is the single
 * entry point the protobuf lite runtime calls for each operation, keyed by a method number. The
 * static initializer creates the default instance and registers it under this class so the runtime
 * can look it up.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PerfConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PerfConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int version;
    private int flags;
    private NetworkConfig network;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting one, 0 returns the initialized flag 1, 2 returns the message info, 3 a
        // new instance, 4 a builder, 5 the default instance and 6 the parser. Any other number, 1
        // included, reaches throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NetworkFlags.DEFAULT_FLAG, ""});
            case 3:
                return new PerfConfig();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls still
                // create one parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PerfConfig.class) {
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

    static {
        PerfConfig privateDefaultInstance = new PerfConfig();
        DEFAULT_INSTANCE = privateDefaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PerfConfig.class, privateDefaultInstance);
    }
}
