/*
 * Protocol Buffers lite message whose single default instance is created and registered with
 * GeneratedMessageLite when the class loads. newBuilder and dynamicMethod both build on that
 * instance. dynamicMethod is called with a selector and returns the schema, a new message, a
 * builder, the default instance or a shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage13 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage13 DEFAULT_INSTANCE;
    // Field names are resolved by name through the message schema.
    private int zzf;
    private int zzg;
    private int zzh;
    private long zzi;
    private int zzj;
    private static volatile Parser PARSER;

    static {
        final ProtoMessage13 message = new ProtoMessage13();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage13.class, message);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMode(ProtoMessage13 instance, int i) {
        // Stores one less than the argument, so setMode(m, 3) stores 2. ORing 2 into zzf sets that
        // bit and leaves the others as they were.
        instance.zzh = i - 1;
        instance.zzf |= 2;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Selectors are shifted down by one. 1 returns the byte 1, 3 the schema from
        // newMessageInfo, 4 a new message, 5 a builder, 6 DEFAULT_INSTANCE and 7 the parser. Any
        // other value, 2 included, reaches throw null and raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldNames.FIRST, "", FieldNames.SECOND, "", FieldNames.THIRD, ""};
                ProtoMessage13 protoMessage13 = DEFAULT_INSTANCE;
                return newMessageInfo(protoMessage13, "", objArr);
            case 3:
                return new ProtoMessage13();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultInstanceParser2 = PARSER;
                if (defaultInstanceParser2 == null) {
                    // PARSER is read again under the class lock so that racing threads create only
                    // one parser. Because the field is volatile, the parser is visible to threads
                    // that skip the lock.
                    synchronized (ProtoMessage13.class) {
                        defaultInstanceParser2 = PARSER;
                        if (defaultInstanceParser2 == null) {
                            defaultInstanceParser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceParser2;
                        }
                    }
                }
                return defaultInstanceParser2;
            default:
                throw null;
        }
    }
}
