/*
 * Defines a protobuf-lite message type whose generated-message operations are reached through
 * dynamicMethod by numeric index. A single default instance is created and registered when the
 * class loads. That instance also backs the builder, the parser and the message info. The parser
 * is built lazily on its first request and is then reused through the volatile PARSER field.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BinaryPayloadMessage extends GeneratedMessageBase2 implements MessageLiteOrBuilder {

    /**
     * Set at most once, under the class lock in dynamicMethod; being volatile, a thread that reads
     * it as non-null also sees the fully built parser.
     */
    private static volatile Parser PARSER;
    private static final BinaryPayloadMessage DEFAULT_INSTANCE;

    private int flags;
    private int size;

    static {
        BinaryPayloadMessage defaultInstance = new BinaryPayloadMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Hands the one default instance to the base class, keyed by this class, before any other
        // use of the type.
        GeneratedMessageBase2.registerDefaultInstance(BinaryPayloadMessage.class, defaultInstance);
    }

    // Dispatches the generated-message operations by their method index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 other) {
        // Shifts to a zero-based index: 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser; any other value, 2
        // included, reaches throw null and raises a NullPointerException.
        int index = methodToInvoke - 1;
        if(index != 0) {
            if(index != 2) {
                if(index != 3) {
                    if(index != 4) {
                        if(index != 5) {
                            if(index != 6) {
                                throw null;
                            }

                            Parser parser = PARSER;
                            if(parser == null) {
                                synchronized(BinaryPayloadMessage.class) {
                                    // Re-read under the lock so that two threads passing the first
                                    // null check together still create only one parser.
                                    Parser parser1 = PARSER;
                                    if(parser1 == null) {
                                        parser1 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = parser1;
                                    }

                                    return parser1;
                                }
                            }

                            return parser;
                        }

                        return BinaryPayloadMessage.DEFAULT_INSTANCE;
                    }

                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }

                return new BinaryPayloadMessage();
            }

            Object[] objects = {"", "", ProtoFieldTypes.VERIFIER};  // Array of FieldInfo
            BinaryPayloadMessage defaultInstance = BinaryPayloadMessage.DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);  // MessageInfo
        }

        return (byte)1;
    }
}
