/*
 * A protobuf-lite message type. Its only mutable state is a set of scalar fields, a presence
 * bitField and a repeated list. dynamicMethod answers the runtime's numbered requests for the
 * message: its initialized flag, its schema info, new instances, builders, the default instance
 * and the parser. The default instance is created and registered in the static block. Two static
 * setters write fields directly and mark them present.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoSettings4 extends GeneratedMessageBase2 implements MessageLiteOrBuilder {
    private static final ProtoSettings4 DEFAULT_INSTANCE;
    private boolean flagI;
    private boolean flagJ;
    private boolean flagK;
    private boolean flagL;
    private boolean flagO;
    private boolean flagP;
    private int bitField;
    private long timestamp;
    private int sourceType;
    private int countM;
    private Internal.ProtobufList unknownFields;
    private static volatile Parser parser;

    @Override
    public final Object dynamicMethod(int operation, GeneratedMessageBase2 payload) {
        // The operation is shifted down by one before the switch. Operation 1 returns 1; 3 returns
        // the schema built from objectFields; 4 returns a new instance; 5 a builder; 6 the default
        // instance; and 7 the parser. Operation 2, and any value with no case, throws a
        // NullPointerException through throw null.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                Object[] objectFields = new Object[]{"", "", "", ProtoFieldTypes.ENUM_VERIFIER, "", "", "", "", "", "", ProtoField.class, "", ""};
                ProtoSettings4 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objectFields);
            case 3:
                return new ProtoSettings4();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
        }
        // Double-checked lazy creation. The volatile read skips the lock once a parser exists, and
        // the second check inside the lock ensures only one parser is ever stored, even when
        // threads race.
        Parser currentParser = parser;
        if (currentParser == null) {
            Object lock = ProtoSettings4.class;
            synchronized (lock) {
                Parser messageParser = parser;
                if (messageParser == null) {
                    Parser messageParser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    parser = messageParser2;
                    messageParser = messageParser2;
                }
                return messageParser;
            }
        }
        return currentParser;
    }

    static {
        ProtoSettings4 defaultInstance = new ProtoSettings4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(ProtoSettings4.class, defaultInstance);
    }

    public ProtoSettings4() {
        // Each new message starts with an empty repeated list rather than null.
        this.unknownFields = emptyProtobufList();
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTimestamp(ProtoSettings4 message, long value) {
        // Bit 0 of bitField records that timestamp was set, so a value of 0 still counts as
        // present.
        message.bitField |= 1;
        message.timestamp = value;
    }

    /**
     * The stored value is one less than enumValue, so passing 3 stores 2. Bit 1 marks the field as
     * present.
     */
    public static void setSourceType(ProtoSettings4 message, int enumValue) {
        message.sourceType = enumValue - 1;
        message.bitField |= 2;
    }
}
