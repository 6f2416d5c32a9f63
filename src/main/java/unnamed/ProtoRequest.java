package unnamed;

public final class ProtoRequest extends
        GeneratedMessageLite implements
        fon {
    private snn zzf = qon.v;

    private static final ProtoRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoRequest();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser<ProtoRequest> PARSER;

    @Override
    public final Object p(
            int method,
            GeneratedMessageLite arg0) {
        switch (method - 1) {
            case 3: {
                return new ProtoRequest();
            }
            case 4: {
                return new ProtoBuilderFactory(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        ProtoDataMessage.class,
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
                MessageParser<ProtoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequest.class) {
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
