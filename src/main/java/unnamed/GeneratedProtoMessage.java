/*
 * Protobuf-lite message with two ints, a long and a nested GeneratedProtoPayload. Its default
 * instance is registered when the class loads. dynamicMethod answers the runtime's requests for
 * the default instance, new instances, builders, message info and the parser.
 */
package unnamed;

import com.google.protobuf.Parser;

import com.google.protobuf.MessageLiteOrBuilder;

public final class GeneratedProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE = new GeneratedProtoMessage();
    private int zzf;
    private int zzg;
    private long zzh;
    private GeneratedProtoPayload zzi;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite message) {
        // Codes start at 1, so subtracting one maps them to 0–6. A value of 0 returns 1 as the
        // initialized flag, and 1 or any code outside the handled set reaches throw null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", EnumVerifiers.VERIFIER, "", ""};
            GeneratedProtoMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
        }
        if (i == 3) {
            return new GeneratedProtoMessage();
        }
        if (i == 4) {
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw null;
        }
        // PARSER is volatile and checked again under the class lock, so concurrent callers build
        // and share a single parser.
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (GeneratedProtoMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
