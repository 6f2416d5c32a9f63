/*
 * Protobuf lite message with four int fields and one repeated field, registered with its default
 * instance when the class loads.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestSettings extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private static final RequestSettings DEFAULT_INSTANCE;
    private int count_;
    private int limit_;
    private int mode_;
    private int offset_;
    private Internal.ProtobufList items_ = emptyProtobufList();

    static {
        RequestSettings requestSettings = new RequestSettings();
        DEFAULT_INSTANCE = requestSettings;
        GeneratedMessageBase3.registerDefaultInstance(RequestSettings.class, requestSettings);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase3 generatedMessageLite) {
        // Dispatches on i - 1: 0 returns byte 1, 2 the message layout, 3 a new empty message, 4 a
        // builder on the default, and 5 the default itself; 1 and any other value return null. For
        // example, i = 4 yields a new instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemTypes.DEFAULT_TYPE, "", "", ""});
            case 3:
                return new RequestSettings();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
