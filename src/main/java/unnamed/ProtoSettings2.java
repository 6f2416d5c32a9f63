/*
 * Protobuf-lite settings message with six scalar fields and the presence mask bitField0_. Each
 * static mutator changes one field and sets that field's presence bit. dynamicMethod answers the
 * runtime's requests for schema info, instances and builders. newBuilder starts from the
 * registered default instance.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessageBase {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    /**
     * Presence bits as set by the mutators: 2 active, 4 timestamp, 8 enabled, 16 limit, 32 offset.
     */
    private int bitField0_;
    private long timestamp_;
    private int limit_;
    private boolean enabled_;
    private int offset_;
    private boolean active_;
    private int size_;

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEnabled(ProtoSettings2 protoSettings2, boolean z) {
        protoSettings2.bitField0_ |= 8;
        protoSettings2.enabled_ = z;
    }

    /**
     * Marks limit as present while storing 0, so a cleared limit still counts as set. clearOffset
     * does the same with bit 32.
     */
    public static void clearLimit(ProtoSettings2 protoSettings2) {
        protoSettings2.bitField0_ |= 16;
        protoSettings2.limit_ = 0;
    }

    public static void setTimestamp(ProtoSettings2 protoSettings2, long j) {
        protoSettings2.bitField0_ |= 4;
        protoSettings2.timestamp_ = j;
    }

    public static void clearOffset(ProtoSettings2 protoSettings2) {
        protoSettings2.bitField0_ |= 32;
        protoSettings2.offset_ = 0;
    }

    /**
     * Takes no value: it always stores true.
     */
    public static void setActive(ProtoSettings2 protoSettings2) {
        protoSettings2.bitField0_ |= 2;
        protoSettings2.active_ = true;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // After subtracting one: 0 gives the byte 1, 2 the message info, 3 a new instance, 4 a
        // builder, 5 the default instance. A code of 1 and every other value, 6 included, reach
        // throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettings2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoSettings2 protoSettings2 = new ProtoSettings2();
        DEFAULT_INSTANCE = protoSettings2;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings2.class, protoSettings2);
    }
}
