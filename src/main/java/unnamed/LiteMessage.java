/*
 * Protobuf lite message with five int fields and one repeated field. dynamicMethod dispatches the
 * runtime's requests for this type: its initialized flag, schema info, new instances, builders,
 * the default instance and a lazily created parser. The default instance is created and registered
 * in the static initializer.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LiteMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    // Field names are read by name through the message schema.
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzk;
    /**
     * Starts as the shared empty list rather than null, so reads never see null.
     */
    private Internal.ProtobufList zzj = emptyProtobufList();

    static {
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LiteMessage.class, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int action, GeneratedMessageLite other) {
        // The switch is shifted by one, so action 1 lands on case 0. Any action without a case,
        // such as 2, throws a NullPointerException.
        switch (action - 1) {
            case 0:
                // Returns 1, which reports the message as always initialized.
                return (byte) 1;
            case 2: {
                Object[] objs = new Object[]{
                    "",
                    "",
                    FieldInfos.PRIMARY,
                    "",
                    FieldInfos.TERTIARY,
                    "",
                    FieldInfos.TERTIARY,
                    "",
                    FieldInfos.SECONDARY,
                    "",
                    FieldInfos.QUATERNARY,
                };
                // Builds the schema from the default instance and the field list, pairing the
                // field names with their FieldInfos entries.
                Object raw = newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objs
                );
                return raw;
            }
            case 3:
                return new LiteMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                final Parser parser;
                parser = LiteMessage.parser;
                // Double-checked locking on the volatile field means at most one parser is
                // created, even when several threads race here.
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        Parser created = LiteMessage.parser;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(LiteMessage.DEFAULT_INSTANCE);
                            LiteMessage.parser = created;
                        }
                        return created;
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
