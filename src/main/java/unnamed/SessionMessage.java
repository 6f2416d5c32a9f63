/*
 * A protobuf-lite message with three private fields. Its shared default instance is registered
 * with ProtoBase at class load and backs the message info, the builders and the lazily created
 * parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SessionMessage extends ProtoBase implements MessageLiteOrBuilder {
    private static final SessionMessage DEFAULT_INSTANCE;
    private long timestamp;
    private int count;
    private int flags;
    private static volatile Parser parser;

    static {
        SessionMessage item = new SessionMessage();
        DEFAULT_INSTANCE = item;
        ProtoBase.registerDefaultInstance(SessionMessage.class, item);
    }

    @Override
    public final Object dynamicMethod(int operationType, ProtoBase arg) {
        // operationType 1 and 3 to 7 map to cases 0 and 2 to 6. Any other value, including 2,
        // reaches throw null and raises NullPointerException.
        switch (operationType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = {"", "", EnumVerifiers.kindVerifier, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", args);
            case 3:
                return new SessionMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates at most one parser and
                // hands it to other threads fully built.
                Parser context = parser;
                if (context == null) {
                    synchronized (SessionMessage.class) {
                        context = parser;
                        if (context == null) {
                            context = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = context;
                        }
                    }
                }
                return context;
            default:
                throw null;
        }
    }
}
