/*
 * A protobuf-lite message holding an int and two floats, built on ProtoBase. A static block
 * registers its single default instance when the class loads. The generic dynamicMethod dispatcher
 * serves everything the runtime asks of it: a flag value, message info, new instances, builders,
 * the default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FloatPairMessage extends ProtoBase implements MessageLiteOrBuilder {

    /**
     * Created on first request in dynamicMethod and then shared; volatile so the double-checked
     * creation publishes it across threads.
     */
    private static volatile Parser PARSER;
    private static final FloatPairMessage DEFAULT_INSTANCE = new FloatPairMessage();
    private int zzf;
    private float zzg;
    private float zzh;

    static {
        ProtoBase.registerDefaultInstance(FloatPairMessage.class, FloatPairMessage.DEFAULT_INSTANCE);
    }

    public FloatPairMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase other) {
        // Cases are method minus one: 1 returns the byte 1, 3 the message info, 4 a new message
        // and 5 a builder. 6 returns the default instance and 7 the parser.
        switch(method - 1) {
            case 0: {
                return ((byte)1);
            }
            case 2: {
                Object[] fields = new Object[]{"", "", ""};
                return newMessageInfo(FloatPairMessage.DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new FloatPairMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(FloatPairMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return FloatPairMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = FloatPairMessage.PARSER;
                if(parser == null) {
                    synchronized(FloatPairMessage.class) {
                        parser = FloatPairMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceBasedParser(FloatPairMessage.DEFAULT_INSTANCE);
                            FloatPairMessage.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        // Any other method number, including 2, ends with a NullPointerException from throwing
        // null.
        throw null;
    }
}
