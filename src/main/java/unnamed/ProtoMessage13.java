package unnamed;

public final class ProtoMessage13 extends lnn implements fon {
    private static final ProtoMessage13 DEFAULT_INSTANCE;
    // Field names are resolved by name through the message schema.
    private int zzf;
    private int zzg;
    private int zzh;
    private long zzi;
    private int zzj;
    private static volatile MessageParser PARSER;

    static {
        final ProtoMessage13 message = new ProtoMessage13();
        DEFAULT_INSTANCE = message;
        lnn.l(ProtoMessage13.class, message);
    }

    public static Builder2 newBuilder() {
        return (Builder2) DEFAULT_INSTANCE.e();
    }

    public static void setMode(ProtoMessage13 instance, int i) {
        instance.zzh = i - 1;
        instance.zzf |= 2;
    }

    @Override
    public final Object p(int i, lnn message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldNames.FIRST, "", FieldNames.SECOND, "", FieldNames.THIRD, ""};
                ProtoMessage13 protoMessage13 = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessage13, "", objArr);
            case 3:
                return new ProtoMessage13();
            case 4:
                return new Builder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser defaultInstanceParser2 = PARSER;
                if (defaultInstanceParser2 == null) {
                    synchronized (ProtoMessage13.class) {
                        defaultInstanceParser2 = PARSER;
                        if (defaultInstanceParser2 == null) {
                            defaultInstanceParser2 = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceParser2;
                        }
                    }
                }
                return defaultInstanceParser2;
            default:
                throw null;
        }
    }
}
