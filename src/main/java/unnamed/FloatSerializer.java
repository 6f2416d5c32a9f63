package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.FloatCompanionObject;

/**
 * Singleton serializer for Float values, described as "kotlin.Float".
 */
public final class FloatSerializer implements KSerializer<Object> {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE).getDescriptor();

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        return Float.valueOf(valueReader.decodeFloat());
    }

    @Override
    public final void serialize(Encoder codedWriter, Object obj) {
        // Accepts any Number and narrows it to float, so a double such as 0.1 loses precision.
        codedWriter.encodeFloat(((Number) obj).floatValue());
    }
}
