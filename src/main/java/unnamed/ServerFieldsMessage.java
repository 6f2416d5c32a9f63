package unnamed;

public final class ServerFieldsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static volatile MessageParser2 parser;
    private static final ServerFieldsMessage DEFAULT_INSTANCE = new ServerFieldsMessage();
    private DownloadListener fieldList = EmptyFieldList.EMPTY;
    private FieldMap fieldMap = EmptyFieldMap.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ServerFieldsMessage.class, DEFAULT_INSTANCE);
    }

    public static ServerFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", FieldEntry.class, ""};
                ServerFieldsMessage serverFieldsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(serverFieldsMessage, "", objects);
            case 3:
                return new ServerFieldsMessage();
            case 4:
                return new ListWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 defaultInstanceParser = parser;
                if (defaultInstanceParser == null) {
                    MessageParser2 messageParser;
                    synchronized (ServerFieldsMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return defaultInstanceParser;

            default:
                throw null;
        }
    }
}
