/*
 * Protobuf-lite message holding an optional int, present once bit 0 of bitField is set, and a
 * repeated long list. A single DEFAULT_INSTANCE is registered in the static block; newBuilder and
 * dynamicMethod serve builders, new instances and a lazily made parser from it.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.Parser;

import java.util.List;

public final class IntListMessage extends GeneratedMessageBase {
    private static final IntListMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private int number;
    private Internal.LongList items = emptyLongList();

    static {
        IntListMessage defaultInstance = new IntListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(IntListMessage.class, defaultInstance);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one: 0 yields 1, 2 the message info, 3 a new empty message, 4
        // a builder, 5 the default instance, 6 the parser; 1 and any other value reach throw null,
        // a NullPointerException.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new IntListMessage();
        }
        if (i == 4) {
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw null;
        }
        Parser parser = PARSER;
        // Double-checked locking on the volatile PARSER creates the parser only once even under
        // concurrent first calls.
        if (parser == null) {
            synchronized (IntListMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        return this.items.size();
    }

    public final long getItem(int i) {
        return this.items.getLong(i);
    }

    public final void setNumber(int i) {
        this.bitField |= 1;
        this.number = i;
    }

    public final void addAllItems(List list) {
        Internal.LongList current = this.items;
        // A list that is not modifiable is replaced by a mutable copy with double its size as
        // capacity, e.g. 3 items give capacity 6, before addAll appends into it.
        if (!current.isModifiable()) {
            Internal.LongList protoIntList = current;
            current = protoIntList.mutableCopyWithCapacity(protoIntList.size() << 1);
            this.items = current;
        }
        addAll(list, current);
    }
}
