/*
 * Declares a protobuf message holding two doubles, exposed through read-only getters. A default
 * instance registered at class load serves builder and default-instance requests.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class PointMessage extends GeneratedMessageBase3 implements MessageLiteOrBuilder {

    private static final PointMessage defaultInstance = new PointMessage();

    private int bitField0_;

    private double firstValue_;

    private double secondValue_;

    /**
     * A value of 2 means not yet computed. Index 1 returns this byte as it is, and the default
     * branch overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageBase3.registerDefaultInstance(PointMessage.class,
                defaultInstance);
    }

    public static PointMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches the message runtime's operations by their index.
    @Override
    public final Object dynamicMethod(int methodToInvoke,
            GeneratedMessageBase3 arg0) {
        switch (methodToInvoke) {
            case 1: {
                return memoizedIsInitialized;
            }
            case 3: {
                Object[] objects = { "", "", "" };
                return newMessageInfo(PointMessage.defaultInstance, "", objects);
            }
            case 4: {
                return new PointMessage();
            }
            case 5: {
                return new ProtoMessageBuilder(
                        PointMessage.getDefaultInstance());
            }
            case 6: {
                return PointMessage.getDefaultInstance();
            }
            // Every index other than 1, 3, 4, 5 and 6, including 7, lands here. A null argument
            // records 0 and any other argument records 1. The call returns null, so no parser is
            // ever produced.
            default: {
                memoizedIsInitialized = arg0 == null ?
                        (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    public final double getFirstValue() {
        return this.firstValue_;
    }

    public final double getSecondValue() {
        return this.secondValue_;
    }
}
