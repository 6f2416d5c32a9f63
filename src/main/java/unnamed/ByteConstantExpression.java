package unnamed;

public final class ByteConstantExpression extends NumericConstant {
    public ByteConstantExpression(byte value) {
        super(value);
    }

    @Override
    public final TypeBase resolveType(ClassDescriptor3 module) {
        // getClass() here only forces a NullPointerException on a null module or type table.
        module.getClass();
        Errors types = module.getTypes();
        types.getClass();
        return types.getPrimitiveType(PrimitiveKind.BYTE);
    }

    @Override
    public final String toString() {
        // Renders the value as a byte conversion, for example a byte -1 gives "-1.toByte()".
        return ((Number) this.value).intValue() + ".toByte()";
    }
}
