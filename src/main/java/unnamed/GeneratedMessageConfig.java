package unnamed;

public final class GeneratedMessageConfig extends GeneratedMessageBase {
    private static final GeneratedMessageConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private boolean enabled_;
    private long timeoutMillis_;
    private String label_ = "";
    private ByteSequence mode_ = ByteSequence.EMPTY;
    private String address_ = "";
    private ProtoList entries_ = ProtoArrayList.EMPTY;
    private ProtoList tags_ = ProtoArrayList.EMPTY;

    static {
        GeneratedMessageConfig generatedMessageConfig = new GeneratedMessageConfig();
        DEFAULT_INSTANCE = generatedMessageConfig;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessageConfig.class, generatedMessageConfig);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setAddress(String value) {
        value.getClass();
        bitField0_ |= 4;
        address_ = value;
    }

    public final void addEntry(ConfigEntry value) {
        ProtoList entries = entries_;
        if (!((MutableList) entries).isMutable) {
            entries = entries.mutableCopyWithCapacity(entries.size() << 1);
            entries_ = entries;
        }
        entries.add(value);
    }

    public final void addTag(String value) {
        value.getClass();
        ProtoList tags = tags_;
        if (!((MutableList) tags).isMutable) {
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
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(GeneratedMessageConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ConfigEntry.class, "", "", ""});
            case 3:
                return new GeneratedMessageConfig();
            case 4:
                return new ConfigBuilder(GeneratedMessageConfig.DEFAULT_INSTANCE);
            case 5:
                return GeneratedMessageConfig.DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        ProtoParser parserCache = GeneratedMessageConfig.PARSER;
        if (parserCache == null) {
            synchronized (GeneratedMessageConfig.class) {
                parserCache = GeneratedMessageConfig.PARSER;
                if (parserCache == null) {
                    parserCache = new DefaultInstanceParser(GeneratedMessageConfig.DEFAULT_INSTANCE);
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

    public final ByteSequence getMode() {
        return mode_;
    }

    public final String getAddress() {
        return address_;
    }

    public final ProtoList getEntries() {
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

    public final void setMode(LiteralByteSequence value) {
        value.getClass();
        bitField0_ |= 2;
        mode_ = value;
    }
}
