/*
 * Defines a protobuf lite message with a single default instance, registered when the class loads,
 * and a parser created on first request. dynamicMethod hands out that default instance, new
 * instances, builders and the parser.
 */
package unnamed;

import com.google.protobuf.Parser;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class ProtobufMessage extends ProtoBase implements MessageLiteOrBuilder {
    private static volatile Parser zze;
    private static final ProtobufMessage zza = new ProtobufMessage();
    private int zzf;
    private NestedMessage zzg;
    private OptionalMessage zzh;
    private ExtraMessage zzk;
    private Internal.ProtobufList zzi = emptyProtobufList();
    /**
     * zzj starts as the same empty list object as zzi.
     */
    private Internal.ProtobufList zzj = zzi;

    static {
        ProtoBase.registerDefaultInstance(ProtobufMessage.class, zza);
    }

    // Answers the runtime's requests by index: initialization state, schema,
    // new instance, builder, default instance and the shared parser.
    @Override
    public final Object dynamicMethod(int method, ProtoBase other) {
        // Requests are numbered from 1. After subtracting 1, index 0 answers with the byte 1.
        // Index 1, and any index outside 0 to 6, reaches the throw.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] os = {"", "", "", "", EnumVerifiers.FIELD_VERIFIER, "", EnumVerifiers.VALUE_VERIFIER, ""};
            ProtobufMessage defaultInstance = ProtobufMessage.zza;
            return newMessageInfo(defaultInstance,
                    "",
                    os);
        }
        if (index == 3) {
            return new ProtobufMessage();
        }
        if (index == 4) {
            return new ProtoMessageBuilder(ProtobufMessage.zza);
        }
        if (index == 5) {
            return ProtobufMessage.zza;
        }
        if (index != 6) {
            throw null;
        }
        // Double-checked locking: the volatile field is read once without a lock, then checked
        // again under the class lock. Concurrent first callers therefore all get the same parser.
        Parser parser = ProtobufMessage.zze;
        if (parser == null) {
            Parser created;
            synchronized (ProtobufMessage.class) {
                created = ProtobufMessage.zze;
                if (created == null) {
                    created = new DefaultInstanceBasedParser(ProtobufMessage.zza);
                    ProtobufMessage.zze = created;
                }
            }
            return created;
        }
        return parser;
    }
}
