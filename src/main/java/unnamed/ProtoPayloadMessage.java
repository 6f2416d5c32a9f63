/*
 * A protobuf-lite message with two presence-tracked int fields and a oneof that stores either a
 * ProtoSettings2 (case 3) or a ProtoFirstPayload (case 4) in value_. The static setters change a
 * message in place, and dynamicMethod answers the runtime's requests for schema, new instances,
 * builders and the shared default instance.
 */
package unnamed;

public final class ProtoPayloadMessage extends GeneratedMessageBase {
    private static final ProtoPayloadMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int valueCase_ = 0;
    private java.lang.Object value_;
    private int major_;
    private int kind_;

    static {
        ProtoPayloadMessage protoPayloadMessage = new ProtoPayloadMessage();
        DEFAULT_INSTANCE = protoPayloadMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoPayloadMessage.class, protoPayloadMessage);
    }

    public final ProtoFirstPayload getFirstPayload() {
        // Any case other than 4 returns the default payload, including when the case-3 payload is
        // set.
        if (this.valueCase_ == 4) {
            return (ProtoFirstPayload) this.value_;
        }
        return ProtoFirstPayload.getDefaultInstance();
    }

    public static void setMajor(ProtoPayloadMessage message, int value) {
        // The stored value is one less than the argument; for example, 3 is stored as 2. Bit 1
        // marks the field as present.
        message.major_ = value - 1;
        message.bitField0 |= 1;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKind(ProtoPayloadMessage message, BillingBroadcastAction value) {
        // Stores the enum's numeric value, and bit 2 marks the field as present.
        message.kind_ = value.value;
        message.bitField0 |= 2;
    }

    public static void setFirstPayload(ProtoPayloadMessage message, ProtoFirstPayload value) {
        // Setting either payload overwrites value_ and the case number, so the other payload is
        // dropped.
        message.value_ = value;
        message.valueCase_ = 4;
    }

    public static void setSecondPayload(ProtoPayloadMessage message, ProtoSettings2 value) {
        message.value_ = value;
        message.valueCase_ = 3;
    }

    @Override
    public final java.lang.Object dynamicMethod(int method) {
        // Request numbers are shifted down by one: 1 returns 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance. Any other number throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldKinds.firstVerifier, ProtoCommand.class, ProtoSettings2.class, ProtoFirstPayload.class, "", FieldKinds.secondVerifier});
            case 3:
                return new ProtoPayloadMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
