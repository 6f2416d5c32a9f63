/*
 * Protobuf-lite message class whose dynamicMethod answers the runtime's numbered requests. These
 * cover the initialization flag, message info, a new instance, a builder, the default instance and
 * the parser. The default instance is created and registered when the class loads, and the parser
 * is built from it on first request.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage2 extends ProtoBase implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int zzf;
    private int zzg;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        ProtoBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int type, ProtoBase base) {
        Parser protoparser;
        // Request numbers start at 1, so type 1 lands on case 0 and reports byte 1. Any number
        // without a case reaches throw null, which raises NullPointerException.
        switch (type - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] { "", "", EnumVerifiers.VERIFIER };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // parser is created lazily, once
                protoparser = PARSER;
                // Double-checked locking on the class object. Because PARSER is volatile, the
                // second read sees a parser published by another thread, so only one parser is
                // kept.
                if (protoparser == null) {
                    synchronized (ProtoMessage2.class) {
                        protoparser = PARSER;
                        if (protoparser == null) {
                            protoparser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoparser;
                        }
                    }
                }
                return protoparser;
            default:
                throw null;
            }
    }
}
