/*
 * Message codec built around a message's unknown-field data. Equality, hashing and merging look at
 * the unknown fields alone. getSerializedSize sums a per-entry size over those fields and caches
 * the total in the unknown-field data.
 */
package unnamed;

public final class UnknownFieldSchema implements MessageCodec {
    public final UnknownFieldsHelper helper;
    public final ExtensionHandler extensions;
    public final LiteMessage defaultInstance;

    public UnknownFieldSchema(UnknownFieldsHelper helper, ExtensionHandler extensions, LiteMessage defaultInstance) {
        this.helper = helper;
        // The extension handler is null-checked here, so a null one fails at construction.
        extensions.getClass();
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(Object messageObj) {
        helper.getClass();
        UnknownFieldData unknownFields = ((LiteMessage) messageObj).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        extensions.getClass();
        Helpers.unsupported(messageObj);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object messageObj) {
        extensions.getClass();
        Helpers.unsupported(messageObj);
        throw null;
    }

    @Override
    public final LiteMessage newInstance() {
        LiteMessage message = defaultInstance;
        if (message != null) {
            return message.newMutableInstance();
        }
        return ((LiteBuilder) message.dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void mergeFrom(Object messageObj, Object mergeObj) {
        // Merging is left to SchemaHelpers, which gets the helper, the target and the source.
        SchemaHelpers.mergeUnknownFields(helper, messageObj, mergeObj);
    }

    @Override
    public final void mergeFromStream(Object messageObj, ProtoReader reader, ExtensionLookup extensionRegistryLite) {
        helper.getClass();
        UnknownFieldsHelper.fromMessage(messageObj);
        extensions.getClass();
        messageObj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean equals(LiteMessage message, LiteMessage other) {
        helper.getClass();
        // Two messages count as equal here whenever their unknown fields are equal, whatever their
        // other fields hold.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(LiteMessage message) {
        helper.getClass();
        // Matches equals by hashing the same unknown-field data.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void writeTo(Object messageObj, CanvasState writer) {
        extensions.getClass();
        Helpers.unsupported(messageObj);
        throw null;
    }

    @Override
    public final int getSerializedSize(LiteMessage message) {
        helper.getClass();
        UnknownFieldData unknownFields = message.unknownFields;
        int i2 = unknownFields.memoizedSize;
        // A value of -1 marks a size not yet computed; any other value is returned as the cached
        // size.
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        // Each entry is sized with tag 1 twice, tag 2 with the field number and tag 3 with the length-prefixed bytes.
        for (int i4 = 0; i4 < unknownFields.count; i4++) {
            // Shifting the stored tag right by 3 drops the wire type and leaves the field number.
            int i5 = unknownFields.tags[i4] >>> 3;
            ByteSequence bytes = (ByteSequence) unknownFields.objects[i4];
            int outerTags = CodedOutput.tagSize(1) << 1;
            int typeIdTag = CodedOutput.tagSize(2);
            int typeIdSize = CodedOutput.varintSize(i5) + typeIdTag + outerTags;
            int bytesTag = CodedOutput.tagSize(3);
            int size = bytes.size();
            // If every tagSize and varintSize here is 1, an entry with field number 5 and 10 bytes
            // adds 2 + 1 + 1 + 1 + 1 + 10 = 16.
            i3 += CodedOutput.varintSize(size) + size + bytesTag + typeIdSize;
        }
        // The total is cached, so later calls return it without recomputing.
        unknownFields.memoizedSize = i3;
        return i3;
    }
}
