/*
 * kotlinx.serialization serializer for plain strings, shared through INSTANCE. deserialize reads a
 * string from the decoder and serialize writes one to the encoder. Both are described by a
 * primitive STRING descriptor with the serial name kotlin.String.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final Decoder valueReader) {
        return valueReader.decodeString();
    }

    @Override
    public final void serialize(final Encoder codedWriter, final Object o) {
        final String s = (String) o;
        // A non-String value fails at the cast above, and a null fails here with
        // NullPointerException before anything is written.
        s.getClass();
        codedWriter.encodeString(s);
    }
}
