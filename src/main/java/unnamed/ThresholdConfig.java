/*
 * Defines a protobuf-lite message holding bytes, a mode, a load factor, an enabled flag and a
 * nested ThresholdSettings, with presence bits in bitField0. The static block builds and registers
 * the shared default instance. dynamicMethod answers the same codes as AccountInfo2 and returns
 * null for any other.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ThresholdConfig extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private int bitField0;
    /**
     * Unset fields read as their defaults: empty bytes, mode 1, load factor 0.75 and enabled true.
     */
    private ByteString bytes = ByteString.EMPTY;
    private int mode = 1;
    private float loadFactor = 0.75f;
    private boolean enabled = true;
    /**
     * Stays null until set; no default message is filled in here.
     */
    private ThresholdSettings settings;

    static {
        ThresholdConfig defaultInstance = new ThresholdConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase3.registerDefaultInstance(ThresholdConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase3 arg) {
        // The switch has no case for code 2 or for a parser, so those requests, like any other
        // unmatched code, return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ThresholdConfig();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final ThresholdConfig DEFAULT_INSTANCE;

}
