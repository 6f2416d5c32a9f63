/*
 * Protocol buffers lite message with a bit field, three floats, a boolean and two strings, whose
 * dynamicMethod answers runtime requests by code. Codes 1, 3, 4, 5, 6 and 7 return the initialized
 * marker, message info, a new instance, a builder, the shared default instance and a lazily built
 * parser; any other code reaches throw null, which throws NullPointerException.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage9 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    private static final ProtoMessage9 DEFAULT_INSTANCE = new ProtoMessage9();

    private int bitField;
    private float threshold;
    private float minimum;
    private float maximum;
    private boolean enabled;

    private String name = "";
    private String value = "";

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
        // order.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        Parser parser;

        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });

            case 3:
                return new ProtoMessage9();

            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking on the volatile PARSER publishes a single parser built
                // from DEFAULT_INSTANCE.
                parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage9.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}
