/*
 * Answers the protobuf-javalite runtime for a message with one string field, alias, which starts
 * empty. The runtime gets the default instance, a new instance, the builder and the parser through
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The lite message that KeyAliasHolder builds: its alias is what the builder reads back. Like the
 * other lite messages it answers protobuf-javalite with a blank message info.
 */
public final class AliasMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final AliasMessage DEFAULT_INSTANCE = new AliasMessage();
    /**
     * Built on first request under the class lock; volatile so the double-checked read sees a
     * fully built parser.
     */
    private static volatile Parser parser;
    private String alias_ = "";

    static {
        // Registering the default instance when the class loads lets the lite runtime find it by
        // class before any parse.
        GeneratedMessageLite.registerDefaultInstance(AliasMessage.class, DEFAULT_INSTANCE);
    }

    public final String getAlias() {
        return alias_;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // The runtime's method code minus one picks the answer, so codes 1 to 7 are served and any
        // other code throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AliasMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser result = parser;
                if (result == null) {
                    synchronized (AliasMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
