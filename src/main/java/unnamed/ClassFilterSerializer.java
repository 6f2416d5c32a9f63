package unnamed;

final class ClassFilterSerializer extends PropertyWriterBase {
    protected final PropertyWriterBase delegate;
    protected final Class<?> type;

    public ClassFilterSerializer(PropertyWriterBase writer, Class<?> cls) {
        super(writer);
        delegate = writer;
        type = cls;
    }

    @Override
    public final void assignSerializer(TypedSerializer<Object> serializer) {
        delegate.assignSerializer(serializer);
    }

    @Override
    public final void assignNullSerializer(TypedSerializer<Object> serializer) {
        delegate.assignNullSerializer(serializer);
    }

    @Override
    public final PropertyWriterBase rename(NameMapper mapper) {
        return new ClassFilterSerializer(delegate.rename(mapper), type);
    }

    // writes the property only when the active view is compatible with the type
    @Override
    public final void serializeAsField(Object obj, JsonWriter abstractGenerator, SerializerContext abstractProvider) {
        Class cls = abstractProvider.getActiveView();
        if (cls != null && !type.isAssignableFrom(cls)) {
            delegate.serializeAsOmittedField(abstractGenerator, abstractProvider);
        } else {
            delegate.serializeAsField(obj, abstractGenerator, abstractProvider);
        }
    }

    @Override
    public final void serializeAsElement(Object obj, JsonWriter abstractGenerator, SerializerContext abstractProvider) {
        Class cls = abstractProvider.getActiveView();
        if (cls != null && !type.isAssignableFrom(cls)) {
            delegate.getClass();
            abstractGenerator.getClass();
        } else {
            delegate.serializeAsElement(obj, abstractGenerator, abstractProvider);
        }
    }
}
