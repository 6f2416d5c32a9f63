/*
 * Protobuf-lite message with four optional scalar fields: version, durationMs, timestampMs and
 * enabled. Each static setter writes its value and sets that field's presence bit in bitField.
 * dynamicMethod is the hook GeneratedMessageLite calls for builders, parsers, new instances and
 * message info.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TelemetryConfig extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    /**
     * Built lazily on first request. It is volatile so that a thread reading it outside the lock
     * sees a fully constructed parser.
     */
    private static volatile Parser PARSER;
    /**
     * Declared before the static block, so it already exists when it is registered there.
     */
    private static final TelemetryConfig DEFAULT_INSTANCE = new TelemetryConfig();
    /**
     * Presence bits: 1 version, 2 durationMs, 4 timestampMs, 8 enabled. The setters only OR bits
     * in; nothing here clears one.
     */
    private int bitField;
    private int version;
    private long durationMs;
    private long timestampMs;
    private boolean enabled;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(TelemetryConfig.class, DEFAULT_INSTANCE);
    }
    
    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder)TelemetryConfig.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static void setVersion(final TelemetryConfig message, final int version) {
        message.bitField |= 1;
        message.version = version;
    }
    
    public static void setDurationMs(final TelemetryConfig message, final long durationMs) {
        message.bitField |= 2;
        message.durationMs = durationMs;
    }
    
    public static void setEnabled(final TelemetryConfig message, final boolean enabled) {
        message.bitField |= 8;
        message.enabled = enabled;
    }
    
    public static void setTimestampMs(final TelemetryConfig message, final long timestampMs) {
        message.bitField |= 4;
        message.timestampMs = timestampMs;
    }
    
    @Override
    public final Object dynamicMethod(int value, final GeneratedMessageLite liteMessage) {
        // The incoming code is shifted down by one before matching; for example, 7 reaches case 6,
        // the parser.
        value -= 1;
        switch (value) {
            default: {
                // Any code that matches no case, including 2 (case 1 after the shift), ends in
                // throw null, which raises a NullPointerException.
                throw null;
            }
            case 6: {
                Parser parser;
                // Double-checked locking: the second check inside the lock stops two threads from
                // each creating a parser.
                if ((parser = TelemetryConfig.PARSER) == null) {
                    synchronized (TelemetryConfig.class) {
                        if ((parser = TelemetryConfig.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser(TelemetryConfig.DEFAULT_INSTANCE);
                            TelemetryConfig.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return TelemetryConfig.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(TelemetryConfig.DEFAULT_INSTANCE);
            }
            case 3: {
                return new TelemetryConfig();
            }
            case 2: {
                final Object[] objects = { "", "", "", "", "" };
                return newMessageInfo(TelemetryConfig.DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
