/*
 * Declares a protobuf-lite message with an int kind and an int code, each listed with a verifier
 * in its message info. A single default instance is registered when the class loads. It serves as
 * the prototype for builders and the parser, and is also returned directly when requested.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EncodedRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    private static final EncodedRecord defaultInstance = new EncodedRecord();
    private int bitField0_;
    private int kind_;
    private int code_;

    static {
        GeneratedMessageLite.registerDefaultInstance(EncodedRecord.class,
                EncodedRecord.defaultInstance);
    }

    // Dispatches the message runtime's operations by their index.
    @Override
    public final Object dynamicMethod(int methodToInvoke,
            GeneratedMessageLite arg1) {
        switch (methodToInvoke) {
            case 1: {
                // Index 1 always reports the message as initialized.
                return (byte) 1;
            }
            case 3: {
                Object[] objects = {"", "", EncodedRecordEnums.KIND_VERIFIER, "", ProtoConstants.CODE_VERIFIER};
                return newMessageInfo(EncodedRecord.defaultInstance, "", objects);
            }
            case 4: {
                return new EncodedRecord();
            }
            case 5: {
                return new ProtoMessageBuilder(EncodedRecord.defaultInstance);
            }
            case 6: {
                return EncodedRecord.defaultInstance;
            }
            case 7: {
                // Double-checked locking: the volatile read skips the lock once a parser exists.
                // The second read inside the lock stops two threads from each creating one.
                Parser parser = EncodedRecord.parser;
                if (parser == null) {
                    synchronized (EncodedRecord.class) {
                        parser = EncodedRecord.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(
                                    EncodedRecord.defaultInstance);


                            EncodedRecord.parser = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any other index, such as 2, ends in a NullPointerException.
        throw null;
    }

}
