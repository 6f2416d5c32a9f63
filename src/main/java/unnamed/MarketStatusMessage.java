/*
 * Protobuf-lite message holding a nested metadata message, a status number, a timestamp and two
 * strings. One shared default instance is registered in the static block, and it backs the builder
 * and the parser that dynamicMethod creates. Whether optional fields are present is tracked as
 * bits in bitField0, which the has methods test.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class MarketStatusMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final MarketStatusMessage DEFAULT_INSTANCE = new MarketStatusMessage();
    private static volatile Parser PARSER;
    private int bitField0;
    private MetadataMessage metadata;
    private int status;
    private long timestamp;
    private String name = "";
    private String label = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MarketStatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        // Cases are chosen by method minus one, so a method value of 7 reaches the parser case.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", StatusVerifier.INSTANCE, ""});
            case 3:
                return new MarketStatusMessage();
            case 4:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MarketStatusMessage.class) {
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

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final MetadataMessage getMetadata() {
        MetadataMessage metadataMessage = this.metadata;
        // An unset metadata field yields the default instance, so callers never receive null.
        return metadataMessage == null ? MetadataMessage.getDefaultInstance() : metadataMessage;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasLabel() {
        // Presence bits: 2 marks timestamp, 8 marks metadata and 16 marks label.
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasMetadata() {
        return (this.bitField0 & 8) != 0;
    }

    /**
     * Maps the stored number to 1 or 2. Raw 0 gives 1 and raw 1 gives 2; any other raw value
     * becomes 0 in the first step and is then returned as 1.
     */
    public final int getStatus() {
        int status = this.status;
        if (status != 0) {
            status = status != 1 ? 0 : 2;
        } else {
            status = 1;
        }
        if (status == 0) {
            return 1;
        }
        return status;
    }
}
