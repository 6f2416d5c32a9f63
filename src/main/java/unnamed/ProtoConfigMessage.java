/*
 * Protocol-buffer lite message that holds configuration fields. A default instance is created and
 * registered with GeneratedMessageBase3 when the class loads. dynamicMethod answers the runtime's
 * requests for field info, new instances, builders and that default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoConfigMessage extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enableVerboseLogging_;
    private int length_;
    private boolean loggingEnabled_;
    private int maxLength_;
    private int minLength_;
    private String packageName_;
    private ByteString params_;
    private boolean patternsEnabled_;
    private boolean strictMode_;
    private int version_;
    private boolean verbose_;

    static {
        ProtoConfigMessage instance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase3.registerDefaultInstance(ProtoConfigMessage.class, instance);
    }

    /**
     * Non-zero defaults: version_ is -1, params_ and packageName_ start empty, and
     * patternsEnabled_ and loggingEnabled_ start true; the other fields keep Java defaults.
     */
    public ProtoConfigMessage() {
        ByteString empty = ByteString.EMPTY;
        this.version_ = -1;
        this.params_ = empty;
        this.packageName_ = "";
        this.patternsEnabled_ = true;
        this.loggingEnabled_ = true;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase3 other) {
        // The method code is shifted down by one: 1 returns byte 1, 3 the field table, 4 a new
        // message, 5 a builder on the default instance, 6 the default instance itself, and any
        // other code null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumChecks.PRIMARY, "", "", "", "", "", "", EnumChecks.SECONDARY, "", EnumChecks.SECONDARY, ""});
            } else if (i2 == 3) {
                return new ProtoConfigMessage();
            } else {
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
        } else {
            return (byte) 1;
        }
    }
}
