/*
 * Mutable builder for RecordMessage that uses one int to track which scalar and message fields are
 * set and which list fields are private mutable copies. mergeFrom folds a message's set fields
 * into the builder, and buildPartial snapshots the builder into a new message and translates the
 * bits. build adds an initialization check, and mergeFromStream parses a message from a reader
 * before merging it. create is what fills the lists and the two ProtoValue fields; the merge and
 * build code reads them without null checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends MessageBuilderBase {
    public int timeout;
    public ProtoValue extension;
    public int pageSize;
    public List chunks;
    public List tags;
    // Presence bits of the fields below.
    public int bitField;
    public int version;
    public int count;
    public List items;
    public ProtoValue options;

    /**
     * Starts with version 6. All three lists point at the shared immutable Collections.EMPTY_LIST
     * with their mutability bits clear. options and extension start at
     * ProtoValue.DEFAULT_INSTANCE, which mergeFrom treats like an absent value.
     */
    public static RecordBuilder create() {
        RecordBuilder recordBuilder = new RecordBuilder();
        recordBuilder.version = 6;
        List list = Collections.EMPTY_LIST;
        recordBuilder.items = list;
        ProtoValue protoValue = ProtoValue.DEFAULT_INSTANCE;
        recordBuilder.options = protoValue;
        recordBuilder.extension = protoValue;
        recordBuilder.chunks = list;
        recordBuilder.tags = list;
        return recordBuilder;
    }

    @Override
    public final Component build() {
        RecordMessage message = buildPartial();
        // Unlike buildPartial, refuses a message whose isInitialized check fails and throws
        // RendererInitException instead of returning it.
        if (message.isInitialized()) {
            return message;
        } else {
            throw new RendererInitException((byte) 22, false);
        }
    }

    @Override
    public final Object clone() {
        // Copies through a built snapshot. buildPartial also freezes this builder's mutable lists,
        // so both builders copy a list before their next add.
        RecordBuilder recordBuilder = create();
        recordBuilder.mergeFrom(buildPartial());
        return recordBuilder;
    }

    @Override
    public final AbstractBuilder mergeFromStream(CodedReader reader, ExtensionRegistry registry) throws InvalidMessageException {
        RecordMessage partial = null;
        RecordMessage parsed;
        try {
            try {
                RecordMessage.INSTANCE.getClass();
                parsed = new RecordMessage(reader, registry);
            } catch (InvalidMessageException e) {
                // The exception carries the partly parsed message, which is kept so the outer
                // handler can merge it before rethrowing.
                partial = (RecordMessage) e.message;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure.
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom(BaseMessage other) {
        mergeFrom((RecordMessage) other);
        return this;
    }

    /**
     * Builder bits map to message bits as follows: 1 to 1 (version), 2 to 2 (count), 8 to 4
     * (options), 16 to 8 (timeout), 32 to 16 (extension) and 64 to 32 (pageSize). Builder bits 4,
     * 128 and 256 only mean that items, chunks or tags are private mutable lists, and they are not
     * copied. Example: builder bits 1+2+8+64=75 give message bits 1+2+4+32=39.
     */
    public final RecordMessage buildPartial() {
        RecordMessage message = new RecordMessage(this);
        int fromBits = this.bitField;
        // Starts from bit 1 and drops it when the builder has no version, which copies the version
        // presence bit unchanged.
        int toBits = 1;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        message.version = this.version;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        message.count = this.count;
        // Wraps the builder's own list as unmodifiable and clears its bit. Builder and message
        // then share a list neither can change, and the next mergeFrom into this builder copies it
        // to a new ArrayList before adding.
        if ((fromBits & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -5;
        }
        message.items = this.items;
        if ((fromBits & 8) == 8) {
            toBits |= 4;
        }
        message.options = this.options;
        if ((fromBits & 16) == 16) {
            toBits |= 8;
        }
        message.timeout = this.timeout;
        if ((fromBits & 32) == 32) {
            toBits |= 16;
        }
        message.extension = this.extension;
        if ((fromBits & 64) == 64) {
            toBits |= 32;
        }
        message.pageSize = this.pageSize;
        if ((fromBits & 128) == 128) {
            this.chunks = Collections.unmodifiableList(this.chunks);
            this.bitField &= -129;
        }
        message.chunks = this.chunks;
        if ((this.bitField & 256) == 256) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.bitField &= -257;
        }
        message.tags = this.tags;
        message.bitField = toBits;
        return message;
    }

    public final void mergeFrom(RecordMessage other) {
        // Checked by identity: merging the default instance does nothing, including its extensions
        // and unknown fields.
        if (other != RecordMessage.DEFAULT_INSTANCE) {
            if ((other.bitField & 1) == 1) {
                int otherVersion = other.version;
                this.bitField |= 1;
                this.version = otherVersion;
            }
            if ((other.bitField & 2) == 2) {
                int otherCount = other.count;
                this.bitField |= 2;
                this.count = otherCount;
            }
            // A non-empty incoming list is shared outright when this list is empty, with the
            // mutability bit cleared so nothing ever adds to the shared list. Otherwise this list
            // is copied to an ArrayList once and then appended to. Example: items [a] with bit 4
            // clear, merged with [b], becomes a new ArrayList [a, b] and sets bit 4.
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField &= -5;
                } else {
                    if ((this.bitField & 4) != 4) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField |= 4;
                    }
                    this.items.addAll(other.items);
                }
            }
            if ((other.bitField & 4) == 4) {
                ProtoValue otherOptions = other.options;
                // A set, non-default options value is merged field by field through a builder;
                // otherwise the incoming value simply replaces it.
                if ((this.bitField & 8) != 8 || this.options == ProtoValue.DEFAULT_INSTANCE) {
                    this.options = otherOptions;
                } else {
                    MessageBuilder6 builder = ProtoValue.toBuilder(this.options);
                    builder.mergeFromMessage(otherOptions);
                    this.options = builder.buildPartial();
                }
                this.bitField |= 8;
            }
            if ((other.bitField & 8) == 8) {
                int otherTimeout = other.timeout;
                this.bitField |= 16;
                this.timeout = otherTimeout;
            }
            if ((other.bitField & 16) == 16) {
                ProtoValue otherExtension = other.extension;
                if ((this.bitField & 32) != 32 || this.extension == ProtoValue.DEFAULT_INSTANCE) {
                    this.extension = otherExtension;
                } else {
                    MessageBuilder6 extensionBuilder = ProtoValue.toBuilder(this.extension);
                    extensionBuilder.mergeFromMessage(otherExtension);
                    this.extension = extensionBuilder.buildPartial();
                }
                this.bitField |= 32;
            }
            if ((other.bitField & 32) == 32) {
                int otherPageSize = other.pageSize;
                this.bitField |= 64;
                this.pageSize = otherPageSize;
            }
            if (!other.chunks.isEmpty()) {
                if (this.chunks.isEmpty()) {
                    this.chunks = other.chunks;
                    this.bitField &= -129;
                } else {
                    if ((this.bitField & 128) != 128) {
                        this.chunks = new ArrayList<>(this.chunks);
                        this.bitField |= 128;
                    }
                    this.chunks.addAll(other.chunks);
                }
            }
            if (!other.tags.isEmpty()) {
                if (this.tags.isEmpty()) {
                    this.tags = other.tags;
                    this.bitField &= -257;
                } else {
                    if ((this.bitField & 256) != 256) {
                        this.tags = new ArrayList<>(this.tags);
                        this.bitField |= 256;
                    }
                    this.tags.addAll(other.tags);
                }
            }
            mergeExtensions(other);
            this.unknownFields = this.unknownFields.merge(other.unknownFields);
        }
    }
}
