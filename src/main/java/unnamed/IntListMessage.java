package unnamed;

import java.util.List;

public final class IntListMessage extends GeneratedMessageBase {
    private static final IntListMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField;
    private int number;
    private SerializableMarker items = ProtoIntList.EMPTY;

    static {
        IntListMessage defaultInstance = new IntListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(IntListMessage.class, defaultInstance);
    }

    public static IntBuilder newBuilder() {
        return (IntBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int methodToInvoke) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new IntListMessage();
        }
        if (i == 4) {
            return new IntBuilder(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw null;
        }
        ProtoParser parser = PARSER;
        if (parser == null) {
            synchronized (IntListMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final boolean hasNumber() {
        return (this.bitField & 1) != 0;
    }

    public final int getNumber() {
        return this.number;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return ((ProtoIntList) this.items).size();
    }

    public final long getItem(int i) {
        return ((ProtoIntList) this.items).getLong(i);
    }

    public final void setNumber(int i) {
        this.bitField |= 1;
        this.number = i;
    }

    public final void addAllItems(List list) {
        SerializableMarker current = this.items;
        if (!((MutableList) current).isMutable) {
            ProtoIntList protoIntList = (ProtoIntList) current;
            current = protoIntList.mutableCopyWithCapacity(protoIntList.size << 1);
            this.items = current;
        }
        BaseKeyHolder.addAll(list, current);
    }
}
