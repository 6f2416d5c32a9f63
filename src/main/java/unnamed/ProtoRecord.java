/*
 * A protobuf-lite message with a header, a timestamp, a count and a size. Its dynamicMethod
 * answers the runtime through a switch that returns a constant byte, message info, a new instance,
 * a builder, the default instance or the shared parser. The static block creates and registers the
 * default instance when the class loads. The builder and the parser are both built on that default
 * instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoRecord extends ProtoBase implements MessageLiteOrBuilder {
    private int bitField0;
    private HeaderMessage header;
    private long timestamp;
    private int count;
    private int size;

    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public ProtoRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase arg1) {
        // The switch is on method - 1, so method 1 reaches case 0 and method 7 reaches case 6.
        // Method 2 and any value outside 1 and 3..7 reach the default.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objs1 = new Object[]{"", "", "", "", "", ProtoVerifiers.ENUM_VERIFIER};
                return newMessageInfo(DEFAULT_INSTANCE, "", objs1);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field is read once, then read again under
                // the class lock, so concurrent first calls publish a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    Parser parser1;
                    synchronized (ProtoRecord.class) {
                        parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser1;
                        }
                    }
                    return parser1;
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoRecord messageRecords = new ProtoRecord();
        DEFAULT_INSTANCE = messageRecords;
        // Registration happens only after DEFAULT_INSTANCE is assigned, so the registered object
        // is the same one that dynamicMethod returns.
        ProtoBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

}
