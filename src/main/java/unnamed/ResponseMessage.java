package unnamed;

public final class ResponseMessage extends LiteMessage implements LiteMessageView {
    private static volatile MessageParser PARSER;
    private static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    private int bitField;
    private RemoteConfigProto detail_;
    private int count_;
    private MetadataMessage metadata_;

    static {
        LiteMessage.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            final int method,
            final LiteMessage arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                final Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 4: {
                return new ResponseMessage();
            }
            case 5: {
                return new ResponseMessageBuilder(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                MessageParser ps = PARSER;
                if (ps == null) {
                    synchronized (ResponseMessage.class) {
                        ps = PARSER;
                        if (ps == null) {
                            ps = new DefaultInstanceParser2(
                                    DEFAULT_INSTANCE
                            );
                            PARSER = ps;
                        }
                    }
                }
                return ps;
            }
        }
        throw null;
    }
}
