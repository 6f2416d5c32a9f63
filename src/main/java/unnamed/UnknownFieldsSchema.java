/*
 * A message schema whose working operations act only on a LiteMessage's unknownFields. hashCodeOf,
 * messagesEqual and getSerializedSize read those fields. The message-to-message mergeFrom combines
 * them. newInstance builds a fresh message through the default instance's NEW_BUILDER operation.
 * Instances are made only through create, which requires a non-null ExtensionHandler.
 */
package unnamed;

final class UnknownFieldsSchema<T> implements MessageCodec<T> {
    private final ExtensionHandler unknownFieldSchema;
    private final FieldSetSchema typeRegistry;
    private final BaseMessage defaultInstance;

    private UnknownFieldsSchema(FieldSetSchema typeRegistry, ExtensionHandler unknownFieldsSchema, BaseMessage defaultInstance) {
        this.typeRegistry = typeRegistry;
        // throw null raises NullPointerException, so a schema can't be built without an
        // ExtensionHandler.
        if (unknownFieldsSchema == null) {
            throw null;
        } else {
            this.unknownFieldSchema = unknownFieldsSchema;
            this.defaultInstance = defaultInstance;
        }
    }

    public static <T> UnknownFieldsSchema<T> create(FieldSetSchema typeRegistry, ExtensionHandler unknownFieldsSchema, BaseMessage defaultInstance) {
        return new UnknownFieldsSchema<>(typeRegistry, unknownFieldsSchema, defaultInstance);
    }

    @Override
    public final void makeImmutable(T message) {
        this.typeRegistry.getClass();
        ((LiteMessage) message).unknownFields.makeImmutable();
        this.unknownFieldSchema.getClass();
        MessageCasts.requireExtendable(message);

        throw null;
    }

    @Override
    public final boolean isInitialized(T message) {
        this.unknownFieldSchema.getClass();
        MessageCasts.requireExtendable(message);

        throw null;
    }

    @Override
    public final int hashCodeOf(LiteMessage message) {
        this.typeRegistry.getClass();
        // Only unknown fields feed the hash, so messages that differ only in other fields hash the
        // same here.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(LiteMessage to, LiteMessage from) {
        int runtimeFlag = RuntimeFlags.value;
        this.typeRegistry.getClass();
        UnknownFields targetFields = to.unknownFields;
        UnknownFields sourceFields = from.unknownFields;
        // An empty source leaves the target's fields object untouched. Otherwise the two sets are
        // merged and the result is stored in the target.
        to.unknownFields = !sourceFields.equals(UnknownFields.empty()) ? UnknownFields.merge(targetFields, sourceFields) : targetFields;
    }

    @Override
    public final void mergeFrom(T message, InputReader reader, ExtensionLookup extensionRegistry) {
        this.typeRegistry.getClass();
        // The shared empty set is replaced by a fresh mutable one before any write, so the shared
        // instance is never changed.
        if (((LiteMessage)message).unknownFields == UnknownFields.empty()) {
            ((LiteMessage)message).unknownFields = UnknownFields.newMutable();
        }

        this.unknownFieldSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int getSerializedSize(BaseMessage messageDefaultInstance) {
        this.typeRegistry.getClass();
        // Counts the bytes of unknown fields only.
        return ((LiteMessage)messageDefaultInstance).unknownFields.serializedSize();
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int offset, int limit, DecodeState registers) {
        if (((LiteMessage)message).unknownFields == UnknownFields.empty()) {
            ((LiteMessage)message).unknownFields = UnknownFields.newMutable();
        }

        throw ErrorMessages.forMessage(message);
    }

    @Override
    public final void writeTo(T message, OutputWriter writer) {
        this.unknownFieldSchema.getClass();
        MessageCasts.requireExtendable(message);

        throw null;
    }

    @Override
    public final boolean messagesEqual(LiteMessage message, LiteMessage other) {
        this.typeRegistry.getClass();
        // Equality compares unknown fields alone.
        return message.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final T newInstance() {
        // Asks the default instance for a builder through its dynamic method and builds the new
        // message from it.
        MessageBuilder builder = (MessageBuilder) ((LiteMessage) this.defaultInstance).dynamicMethod(MessageOperation.NEW_BUILDER);
        return (T)builder.build();
    }
}
