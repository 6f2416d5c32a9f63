/*
 * Builds, parses, clones and merges messages whose content is one repeated list, with kind
 * choosing among EntryListMessage, ItemListMessage, RecordListMessage and ByteStringListMessage.
 * Parsing, cloning and generic merging all end in the mergeFromType methods, which treat the list
 * field as copy-on-write: a merged list is adopted while this builder's list is empty, and is
 * copied into a private mutable list only before the first append. buildPartial freezes that copy
 * and gives the same list to the new message. Merges call list.isEmpty(), so list has to be
 * non-null before the first merge, as clone ensures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder shared by four list-holding message types; {@code kind} selects which one it builds.
 */
public final class RepeatedMessageBuilder extends AbstractBuilder implements MessageOrBuilder2 {
    /**
     * 0 selects EntryListMessage, 1 ItemListMessage, 2 RecordListMessage, and any other value
     * ByteStringListMessage, in every switch below.
     */
    public final byte kind;
    // Bit 1 set means the list is a private, mutable copy.
    public List list;
    /**
     * Only the bit with value 1 is used: merges set it after copying and clear it when adopting
     * another message's list, and buildPartial clears it after freezing.
     */
    public int bitField;

    public RepeatedMessageBuilder(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Builds a partial message for the current kind and throws ValidationException if
     * isInitialized reports it incomplete; the builder's list has already been frozen even when
     * the check fails.
     */
    @Override
    public final Component build() {
        switch (this.kind) {
            case 0: {
                EntryListMessage result = buildPartial0();
                if (!result.isInitialized()) {
                    throw new ValidationException((byte) 22, false);
                }
                return result;
            }
            case 1: {
                ItemListMessage result = buildPartial1();
                if (!result.isInitialized()) {
                    throw new ValidationException((byte) 22, false);
                }
                return result;
            }
            case 2: {
                RecordListMessage result = buildPartial2();
                if (!result.isInitialized()) {
                    throw new ValidationException((byte) 22, false);
                }
                return result;
            }
            default: {
                ByteStringListMessage result = buildPartial3();
                if (!result.isInitialized()) {
                    throw new ValidationException((byte) 22, false);
                }
                return result;
            }
        }
    }

    /**
     * Wraps a private mutable copy in an unmodifiable view and clears bit 1 before sharing it, so
     * a later merge copies again instead of appending to the list this message now holds; an
     * adopted list, with the bit clear, is passed on untouched.
     */
    public final EntryListMessage buildPartial0() {
        EntryListMessage result = new EntryListMessage(this);
        if ((bitField & 1) == 1) {
            list = Collections.unmodifiableList(list);
            bitField = (bitField & ~1);
        }
        result.items = list;
        return result;
    }

    public final ItemListMessage buildPartial1() {
        ItemListMessage result = new ItemListMessage(this);
        if ((bitField & 1) == 1) {
            list = Collections.unmodifiableList(list);
            bitField = (bitField & ~1);
        }
        result.items = list;
        return result;
    }

    /**
     * Same freeze-then-share step as buildPartial0, but freezes through
     * ByteStringList.unmodifiableView and stores the list in chunks rather than items.
     */
    public final ByteStringListMessage buildPartial3() {
        ByteStringListMessage result = new ByteStringListMessage(this);
        if ((bitField & 1) == 1) {
            list = ((ByteStringList) list).unmodifiableView();
            bitField = (bitField & ~1);
        }
        result.chunks = (ByteStringList) list;
        return result;
    }

    public final RecordListMessage buildPartial2() {
        RecordListMessage result = new RecordListMessage(this);
        if ((bitField & 1) == 1) {
            list = Collections.unmodifiableList(list);
            bitField = (bitField & ~1);
        }
        result.items = list;
        return result;
    }

    /**
     * Builds a snapshot of this builder, which also freezes its own private copy, and merges it
     * into a fresh builder of the same kind; the fresh list is empty, so the merge adopts the
     * snapshot's frozen list and both builders share it until one of them appends and copies. Kind
     * 3 starts from ByteStringListImpl.EMPTY so the ByteStringList cast in mergeFromType3 holds.
     */
    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0:
                RepeatedMessageBuilder msg0 = new RepeatedMessageBuilder((byte) 0);
                msg0.list = Collections.EMPTY_LIST;
                msg0.mergeFromType0(this.buildPartial0());
                return msg0;
            case 1:
                RepeatedMessageBuilder msg1 = new RepeatedMessageBuilder((byte) 1);
                msg1.list = Collections.EMPTY_LIST;
                msg1.mergeFromType1(this.buildPartial1());
                return msg1;
            case 2:
                RepeatedMessageBuilder msg2 = new RepeatedMessageBuilder((byte) 2);
                msg2.list = Collections.EMPTY_LIST;
                msg2.mergeFromType2(this.buildPartial2());
                return msg2;
            default:
                RepeatedMessageBuilder msg3 = new RepeatedMessageBuilder((byte) 3);
                msg3.list = ByteStringListImpl.EMPTY;
                msg3.mergeFromType3(this.buildPartial3());
                return msg3;
        }
    }

    /**
     * Parses one message of the current kind from input and merges it into this builder; kind 3
     * reads without the extension registry.
     */
    @Override
    public final AbstractBuilder parsePartialFrom(CodedReader input, ExtensionRegistry extensionRegistry) throws MessageParseException {
        switch (this.kind) {
            case 0: {
                EntryListMessage msg = null;
                try {
                    msg = new EntryListMessage(input, extensionRegistry);
                } catch (MessageParseException e) {
                    msg = (EntryListMessage) e.partialMessage;
                    throw e;
                } finally {
                    // msg is still null if the constructor failed with some other exception, or if
                    // the exception carried no partial message; then nothing is merged.
                    if (msg != null) {
                        this.mergeFromType0(msg);
                    }
                }
                return this;
            }
            case 1: {
                ItemListMessage msg = null;
                try {
                    msg = new ItemListMessage(input, extensionRegistry);
                } catch (MessageParseException e) {
                    msg = (ItemListMessage) e.partialMessage;
                    throw e;
                } finally {
                    if (msg != null) {
                        this.mergeFromType1(msg);
                    }
                }
                return this;
            }
            case 2: {
                RecordListMessage msg = null;
                try {
                    msg = new RecordListMessage(input, extensionRegistry);
                } catch (MessageParseException e) {
                    msg = (RecordListMessage) e.partialMessage;
                    throw e;
                } finally {
                    if (msg != null) {
                        this.mergeFromType2(msg);
                    }
                }
                return this;
            }
            default: {
                ByteStringListMessage msg = null;
                try {
                    msg = new ByteStringListMessage(input);
                } catch (MessageParseException e) {
                    msg = (ByteStringListMessage) e.partialMessage;
                    throw e;
                } finally {
                    if (msg != null) {
                        this.mergeFromType3(msg);
                    }
                }
                return this;
            }

        }
    }

    /**
     * The cast for the current kind throws ClassCastException when given a message of another
     * type.
     */
    @Override
    public final AbstractBuilder mergeFromGeneric(BaseMessage message) {
        switch (this.kind) {
            case 0: this.mergeFromType0((EntryListMessage) message); return this;
            case 1: this.mergeFromType1((ItemListMessage) message); return this;
            case 2: this.mergeFromType2((RecordListMessage) message); return this;
            default: this.mergeFromType3((ByteStringListMessage) message); return this;
        }
    }

    /**
     * Appends other's items to this builder's list; the shared default instance is skipped by
     * identity, which also leaves unknown fields untouched.
     */
    public final void mergeFromType0(EntryListMessage other) {
        if (other == EntryListMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.items.isEmpty()) {
            // With nothing of its own yet, the builder adopts other's list without copying and
            // marks it as not owned.
            if (list.isEmpty()) {
                list = other.items;
                bitField = (bitField & ~1);
            } else {
                // For example, with adopted list [a] and other.items [b, c], the list is copied to
                // a new ArrayList [a], bit 1 is set, and it grows to [a, b, c]; a further merge of
                // [d] appends in place.
                if ((bitField & 1) != 1) {
                    list = new ArrayList<>(list);
                    bitField |= 1;
                }
                list.addAll(other.items);
            }
        }

        // Unknown fields are concatenated on every non-default merge, even when other.items is
        // empty.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * Same adopt-or-copy merge as mergeFromType0, for ItemListMessage.
     */
    public final void mergeFromType1(ItemListMessage other) {
        if (other == ItemListMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.items.isEmpty()) {
            if (list.isEmpty()) {
                list = other.items;
                bitField = (bitField & ~1);
            } else {
                if ((bitField & 1) != 1) {
                    list = new ArrayList<>(list);
                    bitField |= 1;
                }
                list.addAll(other.items);
            }
        }

        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * Same adopt-or-copy merge for ByteStringListMessage chunks, copying into a ByteStringListImpl
     * so the list keeps its ByteStringList type.
     */
    public final void mergeFromType3(ByteStringListMessage other) {
        if (other == ByteStringListMessage.DEFAULT_INSTANCE) return;
        if (!other.chunks.isEmpty()) {
            if (((ByteStringList) this.list).isEmpty()) {
                this.list = other.chunks;
                this.bitField &= ~1;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.list = new ByteStringListImpl((ByteStringList) this.list);
                    this.bitField |= 1;
                }
                ((ByteStringList) this.list).addAll(other.chunks);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }


    /**
     * Same adopt-or-copy merge as mergeFromType0, for RecordListMessage.
     */
    public final void mergeFromType2(RecordListMessage other) {
        if (other == RecordListMessage.DEFAULT_INSTANCE) return;
        if (!other.items.isEmpty()) {
            if (list.isEmpty()) {
                list = other.items;
                bitField = (bitField & ~1);
            } else {
                if ((bitField & 1) != 1) {
                    list = new ArrayList<>(list);
                    bitField |= 1;
                }
                list.addAll(other.items);
            }
        }

        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
