package unnamed;

public final class StringSerializer implements TypeInfo {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", WireKind.STRING);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final ValueReader valueReader) {
        return valueReader.readString();
    }

    @Override
    public final void serialize(final CodedWriter codedWriter, final Object o) {
        final String s = (String) o;
        s.getClass();
        codedWriter.writeString(s);
    }
}
