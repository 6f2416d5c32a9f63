/*
 * A protobuf-lite message class whose dynamicMethod serves the runtime's requests. It returns a
 * constant, the message info, a new instance, a builder, the shared default instance or a lazily
 * built parser, chosen by the method number. The static block registers the default instance with
 * GeneratedMessageLite.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RemoteConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER;
    private static final RemoteConfigProto DEFAULT_INSTANCE = new RemoteConfigProto();
    private int flags;
    private int version;
    private boolean enabled;
    private ConfigMap config;
    private ExtraList extras;

    static {
        GeneratedMessageLite.registerDefaultInstance(RemoteConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // Index is method minus one. Index 0 returns byte 1, and 2 through 6 return the objects
        // below; any other value reaches throw null, which raises a NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // Double-checked lazy init: the lock is taken only while PARSER is
                            // unset, and the field is read again inside it so only one parser is
                            // stored.
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser created;
                                synchronized (RemoteConfigProto.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new RemoteConfigProto();
            }
            // The object array holds the field descriptors matched to the schema string;
            // ConfigVerifier.INSTANCE is passed in as one of them.
            Object[] objects = {"", "", ConfigVerifier.INSTANCE, "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
