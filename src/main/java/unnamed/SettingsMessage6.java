/*
 * Protobuf-lite message with four numeric fields and two string fields that start at zero and
 * empty. dynamicMethod answers requests by code: 1 gives the byte 1, 3 the message schema, 4 a new
 * instance, 5 a builder over the default instance, 6 the default instance itself and 7 the shared
 * parser. The static block registers the default instance with GeneratedMessageLite.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Protobuf-lite message. */
public final class SettingsMessage6 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final SettingsMessage6 DEFAULT_INSTANCE = new SettingsMessage6();
    private int flags_;
    private int count_;
    private int index_;
    private long timeMillis_;
    private String name_ = "";
    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                ProtoConstants verifier;
                Object[] objArr = {"", "", verifier = ProtoConstants.ENUM_VERIFIER, "", verifier, "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return new SettingsMessage6();
            case 5:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile read lets later calls skip the lock, and
                // the second read inside the lock stops two threads from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other code, 0 and 2 included, throws NullPointerException, since throwing
                // null does that.
                throw null;
        }
    }
}
