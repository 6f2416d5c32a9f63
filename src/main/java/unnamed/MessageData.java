package unnamed;

public final class MessageData extends LiteMessage implements MessageDataOrBuilder {
    private static volatile MessageParser PARSER;
    private int bitField0;
    private long startTime;
    private long endTime;
    private DownloadObserver typeInfo;
    private String memo = "";
    private DownloadListener items = EmptyFieldList.EMPTY;
    private int version;

    // Answers the runtime's requests for parsing info, new instances, builders and the parser.
    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MessageData();
            case 4:
                return new ForwardingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                if (PARSER == null) {
                    synchronized (MessageData.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    private static final MessageData defaultInstance;

    static {
        MessageData _dummy = new MessageData();
        defaultInstance = _dummy;
        LiteMessage.registerDefaultInstance(MessageData.class, _dummy);
    }
}
