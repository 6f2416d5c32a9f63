/*
 * Protobuf lite message with an int number and a long timestamp, each tracked by its own presence
 * bit in bitField. dynamicMethod answers the runtime's requests by index: initialization state,
 * message info, a new instance, a builder, the default instance, or a parser that is built once
 * and shared. Setters set the bit along with the value, and the has methods test those bits, so a
 * field set to zero still reports as present.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class SyncConfigMessage extends GeneratedMessageBase {
    private static volatile Parser PARSER;
    private static final SyncConfigMessage DEFAULT_INSTANCE = new SyncConfigMessage();
    private int bitField;
    private int number;
    private long timestamp;

    static {
        GeneratedMessageBase.registerDefaultInstance(SyncConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static WrappedHolder newBuilder() {
        return (WrappedHolder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request is shifted by one, so request 1 hits case 0; request 2 and anything above 7
        // reach default and throw a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SyncConfigMessage();
            case 4:
                return new WrappedHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so concurrent first calls still create only one parser.
                Parser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SyncConfigMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    public final boolean hasNumber() {
        // Bit 1 marks number; after setNumber(0), bitField is 1 and this returns true.
        return (this.bitField & 1) != 0;
    }

    public final int getNumber() {
        // Returns 0 while unset, so hasNumber is needed to tell unset from zero.
        return this.number;
    }

    public final boolean hasTimestamp() {
        // Bit 2 marks timestamp; setting both fields leaves bitField at 3.
        return (this.bitField & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setNumber(int number) {
        this.bitField |= 1;
        this.number = number;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField |= 2;
        this.timestamp = timestamp;
    }
}
