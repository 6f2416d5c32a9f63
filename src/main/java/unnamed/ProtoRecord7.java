/*
 * Defines a protocol buffer lite message with two string fields and a bit field, whose framework
 * hooks are answered by dynamicMethod.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoRecord7 extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private static final ProtoRecord7 DEFAULT_INSTANCE = new ProtoRecord7();
    private String category;
    private int bitField0;
    private String name;

    static {
        // Registers the shared default instance with the base class at class load, so lookups by
        // class return it.
        GeneratedMessageBase3.registerDefaultInstance(ProtoRecord7.class, DEFAULT_INSTANCE);
    }

    public ProtoRecord7() {
        super();
        this.name = "";
        this.category = "";
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase3 other) {
        switch(method) {
            case 1: {
                return (byte)1;
            }
            case 3: {
                return newMessageInfo(ProtoRecord7.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 4: {
                return new ProtoRecord7();
            }
            case 5: {
                return new ProtoMessageBuilder(ProtoRecord7.DEFAULT_INSTANCE);
            }
            case 6: {
                return ProtoRecord7.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
