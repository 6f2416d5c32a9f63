/*
 * Lite protobuf message with a timestamp and a name, registered as its class's default instance
 * when the class loads. dynamicMethod answers the runtime's numbered requests with schema info,
 * new instances, builders, the default instance and a shared parser.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class ProtoMessageLite7 extends GeneratedMessageBase {
    private static final ProtoMessageLite7 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private long timestamp;
    private String name;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageLite7.class, DEFAULT_INSTANCE = new ProtoMessageLite7());
    }

    public ProtoMessageLite7() {
        // The name starts empty rather than null, so getName on a new message never returns null.
        this.name = "";
    }

    public static ProtoMessageLite7 getDefaultInstance() {
        return ProtoMessageLite7.DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(final int i) {
        // Dispatch on i - 1: i = 1 returns 1, 3 schema info, 4 a new message, 5 a new builder, 6
        // the default instance, 7 the parser; any other i, including 2, hits throw null and raises
        // NullPointerException.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", ""};
                return newMessageInfo(ProtoMessageLite7.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ProtoMessageLite7();
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoMessageLite7.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageLite7.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser protoParser = ProtoMessageLite7.PARSER;
                // Double-checked locking on the class creates one parser over the default
                // instance, shared by all later calls.
                if (protoParser == null) {
                    synchronized (ProtoMessageLite7.class) {
                        protoParser = ProtoMessageLite7.PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(ProtoMessageLite7.DEFAULT_INSTANCE);
                            ProtoMessageLite7.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
        }
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
