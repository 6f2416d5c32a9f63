package unnamed;

import java.util.List;

public final class ItemListProto extends GeneratedMessageBase {
    private static final ItemListProto DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private ProtoList items = ProtoLists.EMPTY;

    static {
        ItemListProto itemListProto = new ItemListProto();
        DEFAULT_INSTANCE = itemListProto;
        GeneratedMessageBase.registerDefaultInstance(ItemListProto.class, itemListProto);
    }

    public static ItemListProto parseFrom(byte[] bytes, uom registry) {
        return (ItemListProto) GeneratedMessageBase.parseFromBytes(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {""};
                ItemListProto itemListProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(itemListProto, "", objects);
            case 3:
                return new ItemListProto();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ItemListProto.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
        }
    }

    public final List getItems() {
        return this.items;
    }
}
