/*
 * Protobuf-lite style message with six optional fields whose presence is tracked in bitField0, one
 * bit each: timestamp 1, title 2, subtitle 4, updatedAt 8, score 16, amount 32. Setters set the
 * field's bit, and clear methods unset it and restore a zero or default-instance value;
 * dynamicMethod answers the base class's numbered requests for the default instance, builders,
 * parser and message info.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod under a lock on the class; volatile so the double-checked
     * read sees a fully built parser.
     */
    private static volatile Parser PARSER;
    private int bitField0;
    private long timestamp;
    private String title_ = "";
    private String subtitle_ = "";
    private long updatedAt;
    private float score;
    private double amount;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long value) {
        bitField0 |= 1;
        timestamp = value;
    }

    public final String getTitle() {
        return title_;
    }

    public final void setTitle(String value) {
        // Throws NullPointerException for a null title before any state changes.
        value.getClass();
        bitField0 |= 2;
        title_ = value;
    }

    public final boolean hasSubtitle() {
        return (bitField0 & 4) != 0;
    }

    public final String getSubtitle() {
        return subtitle_;
    }

    public final void setSubtitle(String value) {
        bitField0 |= 4;
        subtitle_ = value;
    }

    public final void clearSubtitle() {
        bitField0 &= ~4;
        // Restores the value the default instance was constructed with.
        subtitle_ = DEFAULT_INSTANCE.subtitle_;
    }

    public final boolean hasUpdatedAt() {
        return (bitField0 & 8) != 0;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(long value) {
        bitField0 |= 8;
        updatedAt = value;
    }

    public final void clearUpdatedAt() {
        bitField0 &= ~8;
        updatedAt = 0L;
    }

    public final boolean hasScore() {
        return (bitField0 & 16) != 0;
    }

    public final float getScore() {
        return score;
    }

    public final boolean hasAmount() {
        return (bitField0 & 32) != 0;
    }

    public final double getAmount() {
        return amount;
    }

    public final void setAmount(double value) {
        bitField0 |= 32;
        amount = value;
    }

    public final void clearAmount() {
        bitField0 &= ~32;
        amount = 0.0d;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is shifted down by one, so request 1 returns the byte 1, 3 the message info, 4 a
        // new empty instance, 5 a builder, 6 the default instance and 7 the parser; 2 and any
        // other value reach throw null, which throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

}
