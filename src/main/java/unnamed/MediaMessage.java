/*
 * Protobuf-lite message holding a name, several long fields, an int count and a repeated list of
 * WalletInfo entries. Each scalar setter sets that field's presence bit in bitField0, and the
 * has-methods test the bit. List mutators first call ensureItemsIsMutable, so a non-modifiable
 * list is replaced by a writable copy rather than changed. dynamicMethod serves the runtime's
 * requests by code and builds the parser lazily under a class lock.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.util.List;

public final class MediaMessage extends GeneratedMessageBase
{
    private static volatile Parser PARSER;
    /**
     * Shared default instance, registered in the static block and used as the prototype for
     * newBuilder, the builder case and the parser.
     */
    private static final MediaMessage DEFAULT_INSTANCE = new MediaMessage();
    private int bitField0;
    private Internal.ProtobufList items;
    private long limit;
    private String name;
    private long offset;
    private int count;
    private long timestamp;
    private long total;
    private long duration;

    static {
        GeneratedMessageBase.registerDefaultInstance(MediaMessage.class, MediaMessage.DEFAULT_INSTANCE);
    }

    /**
     * A fresh message returns an empty name and an empty list rather than null.
     */
    public MediaMessage() {
        this.name = "";
        this.items = emptyProtobufList();
    }

    /**
     * The builder starts from the default instance, so none of its fields are set yet.
     */
    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) MediaMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final long getOffset() {
        return this.offset;
    }

    /**
     * Bits of bitField0 are 1 name, 2 limit, 4 offset, 8 count, 0x10 timestamp, 0x20 total and
     * 0x40 duration. For example, setLimit then setTotal leaves 2|0x20 = 0x22, so hasLimit and
     * hasTotal are true and hasCount is false.
     */
    public final boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    /**
     * If count was never set, this returns Java's default 0, which callers can only tell apart
     * from a real 0 through hasCount.
     */
    public final int getCount() {
        return this.count;
    }

    public final boolean hasTotal() {
        return (this.bitField0 & 0x20) != 0;
    }

    public final long getTotal() {
        return this.total;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 0x40) != 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    /**
     * index must be within the current size, or the list's set throws IndexOutOfBoundsException.
     */
    public final void setItems(final int index, final WalletInfo walletInfo) {
        ensureItemsIsMutable();
        this.items.set(index, walletInfo);
    }

    public final void addItems(final WalletInfo walletInfo) {
        // getClass throws NullPointerException for a null entry before the list is touched.
        walletInfo.getClass();
        ensureItemsIsMutable();
        this.items.add(walletInfo);
    }

    public final void addAllItems(final Iterable iterable) {
        ensureItemsIsMutable();
        addAll(iterable, this.items);
    }

    public final void clearItems() {
        // The old list object is left as it was and replaced, so anyone still holding it keeps its
        // former contents.
        this.items = emptyProtobufList();
    }

    public final void removeItems(final int index) {
        ensureItemsIsMutable();
        this.items.remove(index);
    }

    public final void setName(final String name) {
        // A null name throws here before the presence bit is set, so a failed call leaves the
        // message unchanged.
        name.getClass();
        this.bitField0 |= 1;
        this.name = name;
    }

    public final void setLimit(final long limit) {
        this.bitField0 |= 2;
        this.limit = limit;
    }

    public final void setOffset(final long offset) {
        this.bitField0 |= 4;
        this.offset = offset;
    }

    public final void setTimestamp(final long timestamp) {
        this.bitField0 |= 0x10;
        this.timestamp = timestamp;
    }

    public final void setTotal(final long total) {
        this.bitField0 |= 0x20;
        this.total = total;
    }

    @Override
    public final Object dynamicMethod(final int value) {
        // value - 1 selects the case: code 1 returns the byte 1 and codes 3 to 7 reach cases 2 to
        // 6, while 2 or any code outside 1 to 7 throws.
        switch (value - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] objects = { "", "", WalletInfo.class, "", "", "", "", "", "", "" };
                return newMessageInfo(MediaMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new MediaMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(MediaMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return MediaMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser protobufMessage;
                if ((protobufMessage = MediaMessage.PARSER) == null) {
                    synchronized (MediaMessage.class) {
                        if ((protobufMessage = MediaMessage.PARSER) == null) {
                            protobufMessage = new DefaultInstanceBasedParser(MediaMessage.DEFAULT_INSTANCE);
                            MediaMessage.PARSER = protobufMessage;
                        }
                    }
                }
                return protobufMessage;
            }
        }
    }

    public final void setDuration(final long duration) {
        this.bitField0 |= 0x40;
        this.duration = duration;
    }

    // Replaces a frozen list with a mutable copy of double the size before it is changed.
    public final void ensureItemsIsMutable() {
        final Internal.ProtobufList items = this.items;
        if (!items.isModifiable()) {
            // For example, 5 items give a copy with capacity 10, and an empty list requests
            // capacity 0.
            this.items = items.mutableCopyWithCapacity(items.size() << 1);
        }
    }

    /**
     * Returns the live list, not a copy, so later mutator calls can change it or swap in a new
     * list the caller no longer sees.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    /**
     * An out-of-range index throws from the list's get, and the stored entry is cast to
     * WalletInfo.
     */
    public final WalletInfo getItems(final int index) {
        return (WalletInfo) this.items.get(index);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasLimit() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final boolean hasOffset() {
        return (this.bitField0 & 4) != 0;
    }
}
