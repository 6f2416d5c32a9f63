/*
 * A lite message with five float values and one shared default instance. The default instance is
 * built and registered when the class loads. dynamicMethod acts as an int-indexed dispatcher that
 * returns metadata, new instances, a builder, the default instance or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TransformMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final TransformMessage DEFAULT_INSTANCE;
    private int bitField0_;

    private float valueA_;
    private float valueB_;
    private float valueC_;
    private float valueD_;
    private float valueE_;

    public TransformMessage() {
    }

    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg1) {
        // Valid inputs are 1 and 3 to 7; any other value reaches the default case, where throw
        // null raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                // Input 1 always reports the byte 1.
                return (byte) 1;
            case 2: {
                Object[] objects =
                        new Object[]{
                                "",
                                "", "", "", "", ""
                        };

                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                // Inputs 4, 5 and 6 return a fresh instance, a builder on the default instance,
                // and the default instance.
                return new TransformMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser. The second check under the class lock stops two threads from each
                // creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TransformMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        // The default instance has to be registered before any dynamicMethod call that reads
        // DEFAULT_INSTANCE.
        TransformMessage defaultInstance = new TransformMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TransformMessage.class, defaultInstance);
    }
}
