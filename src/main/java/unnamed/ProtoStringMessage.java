/*
 * Lite protobuf message with two string fields. Its dynamicMethod answers the runtime by code
 * after subtracting one: 0 reports initialized, 2 gives the message info, 3 a new instance, 4 a
 * builder and 5 the registered default.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoStringMessage extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private int bits;

    private String name_ = "";
    private String description_ = "";
    private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();

    static {
        GeneratedMessageBase3.registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase3 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // No parser is built here; code 6 and every other unmatched code return null.
                return null;
        }
    }
}
