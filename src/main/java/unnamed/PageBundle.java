/*
 * Protobuf lite message holding a repeated list of PageItem plus title and subtitle strings, with
 * has-bits recording which strings were set. Items stay in an immutable list until the first
 * write, when ensureItemsMutable swaps in a mutable copy. dynamicMethod answers the runtime's
 * requests for message info, new instances, builders, the default instance and a lazily created
 * parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;

public final class PageBundle extends GeneratedMessageBase {
    private static final PageBundle DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Bit 1 marks title as set and bit 2 subtitle; hasTitle and hasSubtitle read them.
     */
    private int bitField;
    private Internal.ProtobufList items;
    private String subtitle;
    private String title;
    private int version;

    static {
        PageBundle defaultBundle = new PageBundle();
        DEFAULT_INSTANCE = defaultBundle;
        GeneratedMessageBase.registerDefaultInstance(PageBundle.class, defaultBundle);
    }

    public PageBundle() {
        Internal.ProtobufList protoLists;
        String empty;
        String empty2;
        protoLists = emptyProtobufList();
        this.items = protoLists;
        empty = "";
        this.title = empty;
        empty2 = "";
        this.subtitle = empty2;
    }

    public static ProtoMessageBuilder newBuilder() {
        // Builders start from the shared default instance; the overload below then merges the
        // given bundle into it.
        BaseKeyHolder builder = DEFAULT_INSTANCE.createBuilder();
        return (ProtoMessageBuilder) builder;
    }

    public static ProtoMessageBuilder newBuilder(PageBundle pageBundle) {
        BaseKeyHolder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(pageBundle);
        return (ProtoMessageBuilder) builder;
    }

    public final void setItem(int i, PageItem pageItem) {
        this.ensureItemsMutable();
        this.items.set(i, pageItem);
    }

    public final void addItem(PageItem pageItem) {
        this.ensureItemsMutable();
        this.items.add(pageItem);
    }

    public final void addAllItems(ArrayList arrayList) {
        this.ensureItemsMutable();
        addAll(arrayList, this.items);
    }

    /**
     * Replaces the list with an empty immutable one instead of clearing it, so a list returned
     * earlier by getItemsList keeps its elements.
     */
    public final void clearItems() {
        Internal.ProtobufList protoList;
        protoList = emptyProtobufList();
        this.items = protoList;
    }

    public final void setTitle(String str) {
        // getClass() is a null check: a null string throws before the has-bit or the field
        // changes.
        str.getClass();
        this.bitField = this.bitField | 1;
        this.title = str;
    }

    public final void setSubtitle(String str) {
        str.getClass();
        this.bitField = this.bitField | 2;
        this.subtitle = str;
    }

    public final void ensureItemsMutable() {
        Internal.ProtobufList protoList;
        Internal.ProtobufList copy;
        protoList = this.items;
        if (protoList.isModifiable()) {
            return;
        }
        protoList = this.items;
        // Copies with double the current size as capacity, e.g. 3 items give room for 6.
        copy = protoList.mutableCopyWithCapacity(protoList.size() << 1);
        this.items = copy;
    }

    @Override
    public final Object dynamicMethod(int i) {
        Object[] objArr;
        Parser createdProtoParser;
        Parser protoParser;
        PageBundle pageBundle;
        // The request code is shifted by one: codes 1, 3, 4, 5, 6 and 7 reach the cases below,
        // while 2 and any other code fall to default and throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", PageItem.class, "", "", "", ValueVerifier.DEFAULT};
                pageBundle = DEFAULT_INSTANCE;
                return new RawMessageInfo(pageBundle, "", objArr);
            case 3:
                return new PageBundle();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: PARSER is volatile and set under the class lock, so
                // concurrent callers share one parser.
                protoParser = PARSER;
                if (protoParser == null) {
                    synchronized(PageBundle.class) {
                        createdProtoParser = PARSER;
                        if (createdProtoParser == null) {
                            createdProtoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = createdProtoParser;
                        }
                    }
                    return createdProtoParser;
                }
                break;
            default:
                throw null;
        }
        return protoParser;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final PageItem getItem(int i) {
        return (PageItem) this.items.get(i);
    }

    public final boolean hasTitle() {
        return (int)(bitField & 1) != 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasSubtitle() {
        return (int)(bitField & 2) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }
}
