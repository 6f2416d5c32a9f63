package unnamed;

public final class StringListMessage extends GeneratedMessageBase {
    private static final StringListMessage defaultInstance;
    private static volatile ParserHolder parser;
    private ProtoList items = ProtoLists.EMPTY_LIST;

    static {
        StringListMessage instance = new StringListMessage();
        defaultInstance = instance;
        GeneratedMessageBase.registerDefaultInstance(StringListMessage.class, instance);
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfoBase(defaultInstance, "", new Object[]{""});
            case 3:
                return new StringListMessage();
            case 4:
                return new MessageConstructor2(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ParserHolder current = parser;
                if (current == null) {
                    synchronized (StringListMessage.class) {
                        current = parser;
                        if (current == null) {
                            current = new ProtoParserBase(defaultInstance);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }

}
