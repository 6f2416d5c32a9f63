/*
 * Protobuf-lite style message holding a label, mode bytes, an address, an enabled flag, a timeout
 * and two repeated lists of entries and tags. Each singular setter sets a presence bit in
 * bitField0_ along with the value. The repeated adders copy a shared unmodifiable list into a
 * mutable one before adding. dynamicMethod is the single entry point through which the runtime
 * asks for instances, builders, the default instance and the lazily created parser.
 */
package unnamed;

import com.google.protobuf.ByteString;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class GeneratedMessageConfig extends GeneratedMessageBase {
    private static final GeneratedMessageConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits are 1 for label, 2 for mode, 4 for address, 8 for enabled and 0x10 for
     * timeout; only hasMode reads them back here.
     */
    private int bitField0_;
    private boolean enabled_;
    private long timeoutMillis_;
    private String label_ = "";
    private ByteString mode_ = ByteString.EMPTY;
    private String address_ = "";
    private Internal.ProtobufList entries_ = emptyProtobufList();
    private Internal.ProtobufList tags_ = emptyProtobufList();

    static {
        GeneratedMessageConfig generatedMessageConfig = new GeneratedMessageConfig();
        DEFAULT_INSTANCE = generatedMessageConfig;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessageConfig.class, generatedMessageConfig);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setAddress(String value) {
        // getClass on a null value throws NullPointerException, so a null string is rejected
        // before any field changes.
        value.getClass();
        bitField0_ |= 4;
        address_ = value;
    }

    public final void addEntry(ConfigEntryProto value) {
        Internal.ProtobufList entries = entries_;
        if (!entries.isModifiable()) {
            // The new capacity is twice the current size, so 3 elements give room for 6, and an
            // empty list asks for 0.
            entries = entries.mutableCopyWithCapacity(entries.size() << 1);
            entries_ = entries;
        }
        entries.add(value);
    }

    public final void addTag(String value) {
        value.getClass();
        Internal.ProtobufList tags = tags_;
        if (!tags.isModifiable()) {
            tags = tags.mutableCopyWithCapacity(tags.size() << 1);
            tags_ = tags;
        }
        tags.add(value);
    }

    public final void setEnabled(boolean value) {
        bitField0_ |= 8;
        enabled_ = value;
    }

    public final void setTimeoutMillis(long value) {
        bitField0_ |= 0x10;
        timeoutMillis_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The argument is shifted down by one. Method 1 returns the byte 1, 3 builds message info,
        // 4 a new empty message, 5 a builder, 6 the default instance and 7 the parser. Any other
        // value reaches throw null and fails with NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(GeneratedMessageConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ConfigEntryProto.class, "", "", ""});
            case 3:
                return new GeneratedMessageConfig();
            case 4:
                return new ProtoMessageBuilder(GeneratedMessageConfig.DEFAULT_INSTANCE);
            case 5:
                return GeneratedMessageConfig.DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // Double-checked locking on the volatile PARSER creates the parser at most once, even with
        // concurrent callers.
        Parser parserCache = GeneratedMessageConfig.PARSER;
        if (parserCache == null) {
            synchronized (GeneratedMessageConfig.class) {
                parserCache = GeneratedMessageConfig.PARSER;
                if (parserCache == null) {
                    parserCache = new DefaultInstanceBasedParser(GeneratedMessageConfig.DEFAULT_INSTANCE);
                    GeneratedMessageConfig.PARSER = parserCache;
                }
            }
        }
        return parserCache;
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean hasMode() {
        return (bitField0_ & 2) != 0;
    }

    public final ByteString getMode() {
        return mode_;
    }

    public final String getAddress() {
        return address_;
    }

    public final Internal.ProtobufList getEntries() {
        return entries_;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis_;
    }

    public final void setLabel(String value) {
        value.getClass();
        bitField0_ |= 1;
        label_ = value;
    }

    public final void setMode(ByteString value) {
        value.getClass();
        bitField0_ |= 2;
        mode_ = value;
    }
}
