/*
 * A protobuf-lite message with two int fields and three fields typed ProtoExtra, ProtoSettings4
 * and ProtoBody. A default instance is registered during class initialization. dynamicMethod
 * supplies new instances, a builder, the default instance, schema info, the initialized flag and a
 * lazily created parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoRequestV2 extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private int zzf;
    private ProtoExtra zzg;
    private ProtoSettings4 zzh;
    private int zzi;
    private ProtoBody zzj;

    private static final ProtoRequestV2 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoRequestV2();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoRequestV2.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ProtoRequestV2> PARSER;

    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessageLite arg0) {
        // Shifting by one maps method 4 to a new instance, 5 to a builder on the default, 6 to the
        // default itself, 3 to the schema info, 1 to the constant 1 and 7 to the parser. Any other
        // value throws.
        switch (method - 1) {
            case 3: {
                return new ProtoRequestV2();
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        ProtoConstants.FIELD_TYPE,
                        "",
                };
                String info =
                        "";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 0: {
                // Returned as a boxed byte, 1 for every instance regardless of field contents.
                return (byte) 1;
            }
            case 6: {
                // The local copy avoids a second volatile read on the fast path. The synchronized
                // recheck stops two threads from each installing a parser.
                Parser<ProtoRequestV2> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequestV2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                        parser = PARSER;
                    }
                }
                return parser;
            }
        }
        throw null;
    }

}
