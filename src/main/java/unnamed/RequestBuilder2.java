/*
 * A mutable builder for RequestMessage in the generated protobuf style, with four scalar fields
 * and two lists. bitField tracks which scalars were set and whether each list is a private mutable
 * copy. buildPartial copies everything into a new message and freezes the lists it shares with it.
 * mergeFrom copies only the other message's set scalars and appends its lists, copying a list
 * before first writing to it. build, clone and mergeFromInput are each built from these two.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBuilder2 extends MessageBuilderInterface implements MessageOrBuilder2 {
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark index, size, value and kind as set; 0x10 and 0x20 mark items
     * and extraItems as owned ArrayLists this builder may append to.
     */
    public int bitField;
    public int index;
    public Object value;
    public List extraItems;
    public int size;
    public List items;
    public RequestKind kind;

    public static RequestBuilder2 newInstance() {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.index = 1;
        builder.value = "";
        builder.kind = RequestKind.NONE;
        builder.items = Collections.EMPTY_LIST;
        builder.extraItems = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final Component build() {
        RequestMessage build = this.buildPartial();
        if (!build.isInitialized()) {
            throw new RendererInitException((byte)22, false);
        }
        return build;
    }

    @Override
    public final Object clone() {
        RequestBuilder2 builder = newInstance();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilderInterface mergeFromInput(MessageInput input, KeyedEntryMap extensionRegistry) throws MessageParseException {
        RequestMessage parsedMsg = null;
        try {
            try {
                RequestMessage.PARSER.getClass();
                parsedMsg = new RequestMessage(input);
            } catch (final MessageParseException e) {
                // The partly parsed message carried by the exception is kept, so the finally block
                // still merges the fields read before the error; the exception is then rethrown.
                parsedMsg = (RequestMessage) e.unfinishedMessage;
                throw e;
            }
        } finally {
            if (parsedMsg != null) {
                this.mergeFrom(parsedMsg);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilderInterface mergeFromMessage(final GeneratedMessageBase2 other) {
        mergeFrom((RequestMessage) other);
        return this;
    }

    public final RequestMessage buildPartial() {
        final RequestMessage result = new RequestMessage(this);
        int bitField = this.bitField;
        // Despite its name, index collects the result's presence bits: builder bits 0x1 to 0x8 are
        // copied one by one, so a builder bitField of 0x15 gives the message 0x5.
        int index = 0;
        if ((bitField & 0x1) == 0x1) {
            index = 1;
        }
        result.index = this.index;
        if ((bitField & 0x2) == 0x2) {
            index |= 2;
        }
        result.size = this.size;
        if ((bitField & 0x4) == 0x4) {
            index |= 4;
        }
        result.value = this.value;
        if ((bitField & 0x8) == 0x8) {
            index |= 8;
        }
        result.kind = this.kind;
        if ((bitField & 0x10) == 0x10) {
            // The owned list is wrapped as unmodifiable and its ownership bit is cleared, so
            // builder and message share a frozen list and a later mergeFrom copies it before
            // appending.
            this.items = Collections.unmodifiableList((List)this.items);
            bitField &= 0xFFFFFFEF;
            this.bitField &= 0xFFFFFFEF;
        }
        result.items = this.items;
        if ((bitField & 0x20) == 0x20) {
            this.extraItems = Collections.unmodifiableList((List)this.extraItems);
            this.bitField &= 0xFFFFFFDF;
        }
        result.extraItems = this.extraItems;
        result.bitField = index;
        return result;
    }

    public final void mergeFrom(final RequestMessage other) {
        // Merging the default instance is a no-op, unknown fields included.
        if (other == RequestMessage.defaultInstance) {
            return;
        }
        if ((other.bitField & 0x1) == 0x1) {
            final int fieldNumber = other.index;
            this.bitField |= 0x1;
            this.index = fieldNumber;
        }
        if ((other.bitField & 0x2) == 0x2) {
            final int size = other.size;
            this.bitField |= 0x2;
            this.size = size;
        }
        if ((other.bitField & 0x4) == 0x4) {
            this.bitField |= 0x4;
            this.value = other.value;
        }
        if ((other.bitField & 0x8) == 0x8) {
            final RequestKind kind = other.kind;
            kind.getClass();
            this.bitField |= 0x8;
            this.kind = kind;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                // An empty builder list adopts the other message's list without copying; the
                // ownership bit is cleared, so any later append copies it first.
                this.items = other.items;
                this.bitField &= 0xFFFFFFEF;
            }
            else {
                // Copy-on-write: the first append after sharing replaces the list with a private
                // ArrayList and marks it as owned.
                if ((this.bitField & 0x10) != 0x10) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 0x10;
                }
                this.items.addAll(other.items);
            }
        }
        if (!other.extraItems.isEmpty()) {
            if (this.extraItems.isEmpty()) {
                this.extraItems = other.extraItems;
                this.bitField &= 0xFFFFFFDF;
            }
            else {
                if ((this.bitField & 0x20) != 0x20) {
                    this.extraItems = new ArrayList(this.extraItems);
                    this.bitField |= 0x20;
                }
                this.extraItems.addAll(other.extraItems);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
