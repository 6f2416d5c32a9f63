/*
 * Protocol Buffers lite message with a long, two ints and three repeated fields, whose behaviour
 * is supplied through dynamicMethod. The static block creates the default instance and registers
 * it with GeneratedMessageLite when the class initialises. Builders, parsers and fresh copies are
 * all derived from that instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage10 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private int zzf;
    private long zzg;
    private int zzk;
    private Internal.ProtobufList zzh = emptyProtobufList();
    private Internal.ProtobufList zzi = zzh;
    private Internal.ProtobufList zzj = zzi;

    static {
        ProtoMessage10 defaultInstance = new ProtoMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage10.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // The switch is on method minus one, so case k handles method k + 1; any value without a
        // case, such as 2, throws NullPointerException from throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                FileSourceCallback.instance,
                                "",
                                FileSourceCallback.instance,
                                "",
                                FileSourceCallback.instance,
                                ""
                        });
            case 3:
                return new ProtoMessage10();
            case 4:
                return new ProtoMessageBuilder(ProtoMessage10.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage10.DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile PARSER is read once without locking,
                // then again under the class lock, so only one parser is ever stored.
                Parser parser = ProtoMessage10.PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoMessage10.class) {
                    Parser parser1 = ProtoMessage10.PARSER;
                    if (parser1 != null) {
                        return parser1;
                    }
                    Parser factory = new DefaultInstanceBasedParser(ProtoMessage10.DEFAULT_INSTANCE);
                    ProtoMessage10.PARSER = factory;
                    return factory;
                }

            default:
                throw null;
        }
    }
}
