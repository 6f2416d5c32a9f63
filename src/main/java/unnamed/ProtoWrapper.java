package unnamed;

public final class ProtoWrapper extends LiteMessage implements LiteMessageView {
    private static final ProtoWrapper DEFAULT_INSTANCE = new ProtoWrapper();
    private static volatile MessageParser PARSER = null;
    private RepeatedField fieldInfos = RepeatedFieldImpl.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ProtoWrapper.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        // Dispatches on the zero-based method index; unsupported indexes throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {""};
                ProtoWrapper defaultInstance = ProtoWrapper.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoWrapper();
            case 4:
                return new ListWrapper(ProtoWrapper.DEFAULT_INSTANCE);
            case 5:
                return ProtoWrapper.DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = ProtoWrapper.PARSER;
                if (parser == null) {
                    synchronized (ProtoWrapper.class) {
                        parser = ProtoWrapper.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser2(ProtoWrapper.DEFAULT_INSTANCE);
                            ProtoWrapper.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
