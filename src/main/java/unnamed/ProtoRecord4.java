/*
 * Protobuf-lite message holding two flags, two strings, several ints, a timestamp and a nested
 * ConfigRecord. The runtime drives it through dynamicMethod, which subtracts one from the
 * operation code and maps the result to the schema descriptor, a new instance, a builder, the
 * shared default instance or the parser. A static block creates the default instance and registers
 * it with GeneratedMessageLite before dynamicMethod can hand it out.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoRecord4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoRecord4 defaultInstance;
    private static volatile Parser parser;
    private int bitField0;
    private boolean enabled;
    private String name;
    private String description;
    private int status;
    private int typeCode;
    private long timestamp;
    private int countValue;
    private int intValue;
    private ConfigRecord config;
    private boolean active;
    private int mode;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        switch (methodToInvoke - 1) {
            case 0:
                // Answers the initialized query with 1, so the message always counts as
                // initialized.
                return (byte) 1;
            case 2:
                // The status, type and mode entries each carry a verifier that decides which wire
                // values those enum fields accept.
                return newMessageInfo(
                    defaultInstance,
                    "",
                    new Object[]{"", "", ProtoFieldTypes.statusVerifier, "", "", "", "", ProtoFieldTypes.typeVerifier, "", "", "", "", ProtoFieldTypes.modeVerifier, "", "",}
                );
            case 3:
                return new ProtoRecord4();
            case 4:
                return new ProtoMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // lazily created parser, double-checked under the class lock
                Parser localParser = parser;
                if(localParser == null) {
                    synchronized(ProtoRecord4.class) {
                        localParser = parser;
                        if(localParser == null) {
                            // Built on the default instance, so each parsed message starts from
                            // its empty strings and zero values.
                            localParser = new DefaultInstanceBasedParser(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw null;
        }
    }

    static {
        defaultInstance = new ProtoRecord4();
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord4.class, defaultInstance);
    }

    /**
     * Strings start empty rather than null; numbers and flags keep their Java zero values.
     */
    public ProtoRecord4() {
        this.name = "";
        this.description = "";
    }
}
