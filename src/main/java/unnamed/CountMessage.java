package unnamed;

public final class CountMessage extends LiteMessage implements LiteMessageView {
    private static final CountMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int count_;
    private int flags_;

    static {
        CountMessage instance = new CountMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(CountMessage.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, LiteMessage other) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objInfo = new Object[]{"", "", ProtoConstants.ENTRY_INFO};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objInfo);
            }
            case 3: {
                return new CountMessage();
            }
            case 4: {
                return new LiteBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (CountMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
        }
        throw null;
    }
}
