/*
 * Protocol-buffer lite message with two string fields, name and value, both starting empty. The
 * static block creates the default instance and registers it with GeneratedMessageBase3, and
 * dynamicMethod answers the base class's requests by index with the memoized initialization flag,
 * schema info, a new instance, a builder or the default instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class NamedValueMessage extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private static final NamedValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized;
    private String name;
    private String value;

    static {
        NamedValueMessage namedValueMessage = new NamedValueMessage();
        DEFAULT_INSTANCE = namedValueMessage;
        GeneratedMessageBase3.registerDefaultInstance(NamedValueMessage.class, namedValueMessage);
    }

    public NamedValueMessage() {
        // The flag starts at 2 until dynamicMethod records 0 or 1 in it.
        byte b = 2;
        this.memoizedIsInitialized = b;
        this.name = "";
        this.value = "";
    }

    public static NamedValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessageBase3
    public final Object dynamicMethod(int i, GeneratedMessageBase3 workSpec) {
        // Indexes are shifted down by one, so i = 1 reads the flag, i = 3 returns message info, i
        // = 4 a new message, i = 5 a builder and i = 6 the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                Object[] objArr = {"", "", ""};
                NamedValueMessage namedValueMessage = DEFAULT_INSTANCE;
                return newMessageInfo(namedValueMessage, "", objArr);
            } else {
                if (i2 == 3) {
                    return new NamedValueMessage();
                }
                if (i2 == 4) {
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                // Any other index records 1 in the flag when an argument is passed and 0 when it
                // is null, then returns null.
                if (workSpec == null) {
                    this.memoizedIsInitialized = (byte) 0;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                }
            }
        } else {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        return null;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
