/*
 * Protobuf-lite message holding four int codes and a timestamp, with a shared default instance
 * registered when the class loads. The runtime asks dynamicMethod for creation, schema and parsing
 * support. The getters turn raw codes into small one-based values and map unrecognised codes to 1.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoSettings5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoSettings5 DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int audioModeCode;
    private int formatCode;
    private int qualityCode;
    private int statusCode;
    private long timestamp;

    static {
        ProtoSettings5 protoSettings5 = new ProtoSettings5();
        DEFAULT_INSTANCE = protoSettings5;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings5.class, protoSettings5);
    }

    public static ProtoSettings5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings5 parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoSettings5) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The operation number is shifted down by one. 0 yields byte 1, 2 the message info, 3 a
        // new empty message, 4 a ForwardingWrapper around the default, 5 the default itself and 6
        // the shared parser; any other code reaches throw null and fails with a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ArgumentFilter.KIND_15, "", ArgumentFilter.KIND_14, "", ArgumentFilter.KIND_13, ""});
            case 3:
                return new ProtoSettings5();
            case 4:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds one parser lazily; the
                // second read inside the lock keeps two threads that both saw null from each
                // creating one.
                Parser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoSettings5.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final int getAudioMode() {
        int i;
        int code = this.audioModeCode;
        // Codes 0, 1 and 2 map to 1, 2 and 3; any other code gives 0, which the return turns into
        // 1, so a code of 7 reads as 1.
        if (code == 0) {
            i = 1;
        } else {
            i = 2;
            if (code != 1) {
                if (code != 2) {
                    i = 0;
                } else {
                    i = 3;
                }
            }
        }
        return i == 0 ? 1 : i;
    }

    public final int getFormat() {
        int i;
        int code = this.formatCode;
        if (code == 0) {
            i = 1;
        } else {
            i = 2;
            if (code != 1) {
                if (code != 2) {
                    i = 0;
                } else {
                    i = 3;
                }
            }
        }
        return i == 0 ? 1 : i;
    }

    public final int getStatus() {
        int i;
        int code = this.statusCode;
        // Same scheme with two known codes: 0 gives 1, 1 gives 2, and anything else falls back to
        // 1.
        if (code == 0) {
            i = 1;
        } else if (code != 1) {
            i = 0;
        } else {
            i = 2;
        }
        return i == 0 ? 1 : i;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
