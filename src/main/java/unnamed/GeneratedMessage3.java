/*
 * A protobuf-lite message class that the generated-message runtime drives through dynamicMethod.
 * Depending on the operation code, that method returns the initialization status, the schema info,
 * a new instance, a builder, the default instance or a shared parser. One default instance is
 * built and registered when the class loads, and the parser is created lazily on first request.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GeneratedMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedMessage3 defaultInstance = new GeneratedMessage3();
    private int zzf;
    private long zzj;
    private Internal.ProtobufList zzk;
    private SubMessage zzg;
    private int zzh;
    private long zzi;
    private static volatile Parser parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage3.class, defaultInstance);
    }

    public GeneratedMessage3() {
        // Starts the repeated field as an empty list, so it is never null on a fresh message.
        Internal.ProtobufList emptyList = emptyProtobufList();
        this.zzk = emptyList;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessageLite) {
        // Operation codes start at 1, so code 1 maps to index 0, which returns byte 1 to report
        // the message as initialized.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            // Builds the schema info from the default instance, an enum verifier and
            // ProcessorMessage as the nested message class.
            return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", EnumVerifierHolder.VERIFIER, "", "", "", ProcessorMessage.class});
        }
        if (index != 3) {
            if (index != 4) {
                if (index != 5) {
                    if (index != 6) {
                        throw null;
                    }
                    // Double-checked locking on the volatile field: the fast path skips the lock
                    // once a parser exists, and the second read inside the lock stops two threads
                    // from each creating one.
                    Parser messageParser = parser;
                    if (messageParser == null) {
                        synchronized (GeneratedMessage3.class) {
                            messageParser = parser;
                            if (messageParser == null) {
                                messageParser = new DefaultInstanceBasedParser(defaultInstance);
                                parser = messageParser;
                            }
                        }
                    }
                    return messageParser;
                }
                return defaultInstance;
            }
            return new ProtoMessageBuilder(defaultInstance);
        }
        return new GeneratedMessage3();
    }
}
