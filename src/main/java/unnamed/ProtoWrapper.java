/*
 * Protobuf-lite message type with one repeated field. The protobuf runtime reaches its default
 * instance, builder, parser and metadata through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class ProtoWrapper extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoWrapper DEFAULT_INSTANCE = new ProtoWrapper();
    private static volatile Parser PARSER = null;
    /**
     * Starts as the runtime's empty list rather than null.
     */
    private Internal.ProtobufList fieldInfos = emptyProtobufList();

    static {
        // Registers the shared default instance when the class loads, before any dynamicMethod
        // call.
        GeneratedMessageLite.registerDefaultInstance(ProtoWrapper.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Dispatches on the zero-based method index; unsupported indexes throw.
        switch (methodToInvoke - 1) {
            case 0:
                // Index 0 answers the memoized is-initialized query with 1.
                return (byte) 1;
            case 2: {
                Object[] objects = {""};
                ProtoWrapper defaultInstance = ProtoWrapper.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoWrapper();
            case 4:
                // Builders start from the shared default instance.
                return new ProtoMessageBuilder(ProtoWrapper.DEFAULT_INSTANCE);
            case 5:
                return ProtoWrapper.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile PARSER creates the parser once, even when
                // the first calls run concurrently.
                Parser parser = ProtoWrapper.PARSER;
                if (parser == null) {
                    synchronized (ProtoWrapper.class) {
                        parser = ProtoWrapper.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(ProtoWrapper.DEFAULT_INSTANCE);
                            ProtoWrapper.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
