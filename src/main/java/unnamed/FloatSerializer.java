package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Singleton serializer for Float values, described as "kotlin.Float".
 */
public final class FloatSerializer implements TypeInfo {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", FloatKind.KIND);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object read(Decoder valueReader) {
        return Float.valueOf(valueReader.readFloat());
    }

    @Override
    public final void write(Encoder codedWriter, Object obj) {
        // Accepts any Number and narrows it to float, so a double such as 0.1 loses precision.
        codedWriter.writeFloat(((Number) obj).floatValue());
    }
}
