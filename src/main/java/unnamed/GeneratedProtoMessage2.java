/*
 * A Protocol Buffers lite message whose shared default instance is created and registered in the
 * static block. Its runtime operations are reached through dynamicMethod. Fields that are not
 * messages start non-null, and getNestedMessage falls back to the nested type's default instance
 * when the field is unset.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class GeneratedProtoMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    private static final GeneratedProtoMessage2 defaultInstance;
    private int bitField;
    private NestedProtoMessage nestedMessage;

    private int counter;
    private boolean flag;
    private String label;
    private String text;
    private String prefix;
    private String suffix;
    private Internal.ProtobufList items;

    public GeneratedProtoMessage2() {
        text = "";
        items = emptyProtobufList();
        label = "";
        prefix = "";
        suffix = "";
    }

    // Operations are selected by a 1-based index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // method 1 returns 1, 3 the message schema, 4 a new empty message, 5 a ForwardingWrapper
        // over the default instance, 6 the default instance and 7 the parser. Method 2 and any
        // other value fall through to throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", ItemProtoMessage.class, "", "", "", "", "", "", ""};
                return newMessageInfo(defaultInstance, "", fields);
            case 3:
                return new GeneratedProtoMessage2();
            case 4:
                return new ForwardingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Lazy init with double-checking: the volatile field is read once without the
                // lock, then rechecked under the class lock so that only one parser is created.
                Parser p = parser;
                if (p == null) {
                    synchronized (GeneratedProtoMessage2.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultInstanceBasedParser(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            default:
                break;
        }
        throw null;
    }

    public final NestedProtoMessage getNestedMessage() {
        NestedProtoMessage instance = nestedMessage;
        return instance == null ? NestedProtoMessage.getDefaultInstance() : instance;
    }

    public final String getText() {
        return text;
    }

    public static GeneratedProtoMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Registration lets the protobuf runtime look up this default instance by class.
        defaultInstance = new GeneratedProtoMessage2();
        registerDefaultInstance(GeneratedProtoMessage2.class, defaultInstance);
    }
}
