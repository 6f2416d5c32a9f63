package unnamed;

public final class ItemGroupProto extends GeneratedMessageLite implements ItemGroupProtoOrBuilder {
    private static final ItemGroupProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private String name_ = "";
    private boolean flag_;
    private ProtoList items_ = EmptyFieldList.EMPTY;

    static {
        ItemGroupProto defaultInstance = new ItemGroupProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ItemGroupProto.class, defaultInstance);
    }


    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessageLite message) {
        // method codes start at 1
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {
                        "",
                        "",
                        "",
                        ItemProto.class,
                        ""
                };
                String info = "";
                return new RawMessageInfo2(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ItemGroupProto();
            case 4:
                return new ListWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemGroupProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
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
