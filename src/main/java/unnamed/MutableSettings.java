/*
 * Holds two int fields whose setters also mark a presence bit, and a dynamicMethod that answers
 * the protobuf runtime's numbered requests with a new instance, a builder, the shared default or a
 * lazily made parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The lite message that MutableSettingsWrapper builds: a start and an end, each marked present once
 * set. Like the other lite messages it answers protobuf-javalite with a blank message info.
 */
public final class MutableSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final MutableSettings DEFAULT_INSTANCE = new MutableSettings();
    private static volatile Parser parser;
    /**
     * Bit value 1 records that start was set and bit value 2 that end was set, so setting both
     * gives 3.
     */
    private int bitField0_;
    private int start_;
    private int end_;

    static {
        GeneratedMessageLite.registerDefaultInstance(MutableSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * This is package-private, so only code in this package, such as the builder, can change a
     * message.
     */
    final void setStart(int value) {
        bitField0_ |= 1;
        start_ = value;
    }

    final void setEnd(int value) {
        bitField0_ |= 2;
        end_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Shifting by one maps method numbers 1 to 7 onto cases 0 to 6, and any other number
        // throws. Case 0 always reports 1, and case 1 returns null without storing anything.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MutableSettings();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once outside the lock and read again inside it. This
                // ensures that two racing threads create only one parser.
                Parser result = parser;
                if (result == null) {
                    synchronized (MutableSettings.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
