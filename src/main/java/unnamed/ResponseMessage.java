/*
 * Protobuf-lite message type whose dynamicMethod answers the runtime by method number. It returns
 * the initialization state, the schema info, new instances, builders, the shared default instance
 * or a lazily created parser. The default instance is registered in a static block so the runtime
 * can look it up by class.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResponseMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    private int bitField;
    private RemoteConfigProto detail_;
    private int count_;
    private MetadataMessage metadata_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            final int method,
            final GeneratedMessageLite arg) {
        // Method 1 returns 1; 3 passes the field layout to newMessageInfo; 4 returns a fresh
        // message; 5 returns a builder over the default instance; 6 returns the default instance
        // itself.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                final Object[] objects = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 4: {
                return new ResponseMessage();
            }
            case 5: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                // Double-checked locking on the class: the volatile PARSER is read again inside
                // the lock, so only one parser is created even when several threads race.
                Parser ps = PARSER;
                if (ps == null) {
                    synchronized (ResponseMessage.class) {
                        ps = PARSER;
                        if (ps == null) {
                            ps = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE
                            );
                            PARSER = ps;
                        }
                    }
                }
                return ps;
            }
        }
        throw null;
    }
}
