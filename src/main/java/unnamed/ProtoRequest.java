/*
 * A protobuf-lite message whose single field is a repeated list that starts empty. A default
 * instance is built and registered during class initialization. dynamicMethod answers the
 * runtime's requests for a new instance, a builder, the default instance, the schema info, the
 * initialized flag and the parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoRequest extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /**
     * Starts as the shared empty list, so it is never null.
     */
    private Internal.ProtobufList zzf = emptyProtobufList();

    private static final ProtoRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoRequest();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ProtoRequest> PARSER;

    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessageLite arg0) {
        // Case labels are method minus one. Any method value without a case reaches throw null,
        // which raises a NullPointerException.
        switch (method - 1) {
            case 3: {
                return new ProtoRequest();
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
                        ProtoDataMessage.class,
                };
                String info =
                        "";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                // Double-checked lazy initialization: the volatile field is read once and
                // rechecked under the class lock, so only one parser is ever stored.
                Parser<ProtoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequest.class) {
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
