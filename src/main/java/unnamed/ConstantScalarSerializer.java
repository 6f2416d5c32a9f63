package unnamed;

public abstract class ConstantScalarSerializer<T> extends ScalarDeserializerBase<T>
{
    public ConstantScalarSerializer(Class t) {
        super(t);
    }

    public ConstantScalarSerializer(ScalarDeserializerBase base) {
        super(base);
    }
    
    @Override
    public final AccessKind getKind() {
        return AccessKind.CONSTANT;
    }

    @Override
    public ScalarType getScalarType() {
        return ScalarType.OtherScalar;
    }

    @Override
    public T deserializeInto(StreamParser streamParser, DecodeContext context, T emptyValue) {
        // emptyValue is ignored; the context is notified of the bad merge before a fresh value is
        // deserialized.
        context.handleBadMerge(this);
        // Unchecked cast, so a mismatched result fails later at the caller's use site.
        return (T) deserialize(streamParser, context);
    }

    @Override
    public Object deserializeWithType(StreamParser parser, DecodeContext context, TypeInfo typeInfo) {
        return typeInfo.deserializeTypedFromScalar(parser, context);
    }

    @Override
    public final Boolean isEmpty(SerializationContext serializationContext) {
        // Reports non-empty for every value and context.
        return Boolean.FALSE;
    }
}
