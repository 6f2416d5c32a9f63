/*
 * Protobuf-lite message whose runtime behaviour is routed through dynamicMethod. That method maps
 * an operation number to a new instance, a builder, the shared default instance, the message info,
 * or a byte answer. The static block creates the default instance and registers it with
 * GeneratedMessageBase3 when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ChainMessage extends GeneratedMessageBase3 implements
        MessageLiteOrBuilder {
    private int bitField0;
    private String name_ = "";
    private String symbol_ = "";
    private String iconUrl_ = "";
    private static final ChainMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(final int i, final GeneratedMessageBase3 visitor) {
        // The argument is shifted down by one before matching. For example, i = 4 reaches case 3
        // and yields a fresh message, and i = 6 reaches case 5 and returns the shared default;
        // numbers without a case return null.
        switch (i - 1) {
            case 3: {
                return new ChainMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(ChainMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ChainMessage.DEFAULT_INSTANCE;
            }
            case 2: {
                return newMessageInfo(
                        ChainMessage.DEFAULT_INSTANCE,
                        "", new Object[]{
                        "",
                        "",
                        "",
                        ""
                });
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }

    static {
        GeneratedMessageBase3.registerDefaultInstance(ChainMessage.class, DEFAULT_INSTANCE =
                new ChainMessage());
    }
}
