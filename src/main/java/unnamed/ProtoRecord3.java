/*
 * A protobuf-lite message with a bit field, three long fields and a text field. The static block
 * registers the single default instance so the runtime can find it by class, and dynamicMethod
 * answers the runtime's requests by their number.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoRecord3 extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private static final ProtoRecord3 DEFAULT_INSTANCE = new ProtoRecord3();
    private int bitField0_;
    private long firstLong_;
    private long secondLong_;
    private long thirdLong_;
    private String text_ = "";

    static {
        GeneratedMessageBase3.registerDefaultInstance(ProtoRecord3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase3 generatedMessageBase3) {
        // The request number is shifted down by one. The values return, in turn: a byte 1, message
        // info from the default instance, a new empty message, a builder on the default instance,
        // and the default instance. Every other value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoRecord3();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
