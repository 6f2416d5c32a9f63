package unnamed;

public final class ProtoRequestV2 extends
        GeneratedMessageLite implements
        fon {
    private int zzf;
    private ProtoExtra zzg;
    private ProtoSettings4 zzh;
    private int zzi;
    private ProtoBody zzj;

    private static final ProtoRequestV2 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoRequestV2();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoRequestV2.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser<ProtoRequestV2> PARSER;

    @Override
    public final Object p(
            int method,
            GeneratedMessageLite arg0) {
        switch (method - 1) {
            case 3: {
                return new ProtoRequestV2();
            }
            case 4: {
                return new ProtoBuilderFactory2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        ProtoConstants.FIELD_TYPE,
                        "",
                };
                String info =
                        "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                MessageParser<ProtoRequestV2> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequestV2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser2<>(DEFAULT_INSTANCE);
                        }
                        parser = PARSER;
                    }
                }
                return parser;
            }
        }
        throw null;
    }

}
