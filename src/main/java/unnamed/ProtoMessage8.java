/*
 * Protobuf-lite message that holds one of two string fields as a oneof. value stores the string
 * and valueCase says which field is set: 1 for the first, 2 for the second, and the initial 0 for
 * neither. The getters return the stored string only when the case matches, and an empty string
 * otherwise. The runtime creates instances, builders, schema info and the parser through
 * dynamicMethod, using the default instance registered in the static block.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage8 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private Object value;
    private int valueCase = 0;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting one, the codes give: 0 the byte 1, 2 the schema info, 3 a new message,
        // 4 a builder, 5 the default instance, 6 the parser. A code of 1 or any other value
        // reaches throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage8();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser;
                // The parser is created lazily with double-checked locking on the class. Because
                // the field is volatile, other threads see the parser once it has been published.
                Parser messageParser2 = parser;
                if (messageParser2 == null) {
                    synchronized (ProtoMessage8.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                    messageParser2 = messageParser;
                }
                return messageParser2;
        }
    }

    public final String getFirstString() {
        if (this.valueCase == 1) {
            return (String) this.value;
        }
        return "";
    }

    public final String getSecondString() {
        if (this.valueCase == 2) {
            return (String) this.value;
        }
        return "";
    }

    public final boolean hasFirstString() {
        return this.valueCase == 1;
    }

    public final boolean hasSecondString() {
        return this.valueCase == 2;
    }

    static {
        // The default instance is registered with the runtime when the class loads, before any
        // dynamicMethod call can need it.
        ProtoMessage8 protoMessage8 = new ProtoMessage8();
        DEFAULT_INSTANCE = protoMessage8;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage8.class, protoMessage8);
    }

    public static ProtoMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
