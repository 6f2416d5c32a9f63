/*
 * Message schema whose equality, hashing and serialized size all come from a message's
 * unknownFields container, with the size cached inside that container. getSerializedSize walks the
 * container's parallel tag and FieldSchemaEntry arrays, and newInstance builds an instance from
 * fieldInfoSource. The platform helper and the field info source are fixed at construction.
 */
package unnamed;

public final class ProtoMessageSchema implements MessageSchema {
    public final FieldInfoSource fieldInfoSource;
    public final PlatformHelper platformHelper;

    public ProtoMessageSchema(PlatformHelper platformHelper, FieldInfoSource fieldInfoSource) {
        TaggedValue defaultValue = TaggedValueHolder.a;
        this.platformHelper = platformHelper;
        this.fieldInfoSource = fieldInfoSource;
    }

    @Override // unnamed.MessageSchema
    public final void makeImmutable(Object obj) {
        this.platformHelper.getClass();
        hsm unknownFields = ((GeneratedMessageBase) obj).unknownFields;
        if (unknownFields.e) {
            unknownFields.e = false;
        }
        TaggedValue defaultValue = TaggedValueHolder.a;
        throw StringBuilderFactory.c(obj);
    }

    @Override // unnamed.MessageSchema
    public final boolean isInitialized(Object obj) {
        throw StringBuilderFactory.c(obj);
    }

    @Override // unnamed.MessageSchema
    public final void mergeFromReader(Object obj, ProtoReader protoReader, uom extensionRegistry) {
        this.platformHelper.getClass();
        PlatformHelper.unknownFieldsOf(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.MessageSchema
    public final void mergeFromMessage(Object obj, Object other) {
        SchemaConstants.c(obj, other);
    }

    @Override // unnamed.MessageSchema
    public final int getSerializedSize(GeneratedMessageBase generatedMessageBase) {
        hsm unknownFields = generatedMessageBase.unknownFields;
        // The cached size is read first; the loop runs over the first unknownFields.a positions,
        // reading a tag from b and a FieldSchemaEntry from c at each index.
        int memoizedSize = unknownFields.d;
        // -1 means the size has not been computed yet
        if (memoizedSize == -1) {
            int size = 0;
            for (int index = 0; index < unknownFields.a; index++) {
                // Shifting the tag right by 3 gives the field number, following the protobuf tag
                // layout in which the low three bits hold the wire type; for example, tag 26 gives
                // field 3.
                int fieldNumber = unknownFields.b[index] >>> 3;
                FieldSchemaEntry fieldSchemaEntry = (FieldSchemaEntry) unknownFields.c[index];
                int itemTagSize = WireTags.a(8) << 1;
                int typeIdTagSize = WireTags.a(16);
                int typeIdSize = WireTags.a(fieldNumber) + typeIdTagSize;
                int messageTagSize = WireTags.a(24);
                int length = fieldSchemaEntry.c();
                // Each entry adds the tag sizes for 8, 16 and 24, the size of its field number and
                // its length from c(). These go with the running total to NullChecks.E, whose
                // result becomes the new total.
                size = NullChecks.E(itemTagSize, typeIdSize, WireSizes.h(length, length, messageTagSize), size);
            }
            // The size is stored so later calls return it without looping; an empty container
            // gives 0, which is cached too.
            unknownFields.d = size;
            return size;
        }
        return memoizedSize;
    }

    @Override // unnamed.MessageSchema
    public final void mergeFromBytes(Object obj, byte[] bytes, int offset, int limit, ByteParseOptions byteParseOptions) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) obj;
        // A message still pointing at the shared hsm.f instance gets its own container from
        // hsm.a(), so the shared instance is not changed by this message.
        if (generatedMessageBase.unknownFields == hsm.f) {
            generatedMessageBase.unknownFields = hsm.a();
        }
        throw StringBuilderFactory.c(obj);
    }

    @Override // unnamed.MessageSchema
    public final int hashCodeOf(GeneratedMessageBase generatedMessageBase) {
        // The hash uses the same container that equalsOf compares, so equal messages always hash
        // alike.
        return generatedMessageBase.unknownFields.hashCode();
    }

    @Override // unnamed.MessageSchema
    public final void writeTo(Object obj, FlowPipeline flowPipeline) {
        throw StringBuilderFactory.c(obj);
    }

    @Override // unnamed.MessageSchema
    public final boolean equalsOf(GeneratedMessageBase generatedMessageBase, GeneratedMessageBase generatedMessageBase2) {
        return generatedMessageBase.unknownFields.equals(generatedMessageBase2.unknownFields);
    }

    @Override // unnamed.MessageSchema
    public final GeneratedMessageBase newInstance() {
        FieldInfoSource fieldInfoSource = this.fieldInfoSource;
        if (fieldInfoSource instanceof GeneratedMessageBase) {
            // When fieldInfoSource is itself a message, its g() supplies the new instance.
            return ((GeneratedMessageBase) fieldInfoSource).g();
        }
        BaseKeyHolder baseKeyHolder = (BaseKeyHolder) ((GeneratedMessageBase) fieldInfoSource).q(5);
        if (baseKeyHolder.e.e()) {
            Object obj = baseKeyHolder.e;
            ((GeneratedMessageBase) obj).getClass();
            SchemaRegistry.c.a(obj.getClass()).makeImmutable(baseKeyHolder.e);
            baseKeyHolder.e.f();
        }
        return baseKeyHolder.e;
    }
}
