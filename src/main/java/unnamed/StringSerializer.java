package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StringSerializer implements TypeInfo {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", WireKind.STRING);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final Decoder valueReader) {
        return valueReader.readString();
    }

    @Override
    public final void serialize(final Encoder codedWriter, final Object o) {
        final String s = (String) o;
        s.getClass();
        codedWriter.writeString(s);
    }
}
