/*
 * Defines a lite protobuf message with a string name, a boolean flag and a repeated items list. It
 * answers the runtime's numbered requests through dynamicMethod. A single default instance is
 * created and registered when the class loads. That instance backs the builder, the
 * default-instance request and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ItemGroupProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * This is the one shared default instance. It is returned by code 6 and used to seed the
     * builder and the parser.
     */
    private static final ItemGroupProto DEFAULT_INSTANCE;
    /**
     * The field is volatile so the double-checked locking in dynamicMethod publishes the parser
     * safely across threads.
     */
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private String name_ = "";
    private boolean flag_;
    private Internal.ProtobufList items_ = emptyProtobufList();

    static {
        ItemGroupProto defaultInstance = new ItemGroupProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets lookups by class find this instance before any message is parsed.
        GeneratedMessageLite.registerDefaultInstance(ItemGroupProto.class, defaultInstance);
    }


    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessageLite message) {
        // method codes start at 1
        switch (method - 1) {
            // Code 1 yields byte 1. Code 2 lands on case 1, which has no branch here, so it falls
            // to the default.
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {
                        "",
                        "",
                        "",
                        ItemProto.class,
                        ""
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ItemGroupProto();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // The parser is created at most once. It is checked outside the lock, then checked
            // again inside it, so threads racing on the first request do not create two parsers.
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemGroupProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                // Any code without a branch throws a NullPointerException.
                throw null;
        }
    }
}
