/*
 * Serializer shell that only reports its child serializers: getDescriptor, serialize and
 * deserialize each throw IllegalStateException, while childSerializers returns the wrapped
 * serializer in a one-element array and typeParametersSerializers uses the interface default.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UnsupportedDescriptorHolder implements kotlinx.serialization.internal.GeneratedSerializer {
    public final KSerializer descriptor;

    public UnsupportedDescriptorHolder(KSerializer descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Object deserialize(Decoder reader) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder writer, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A new array is built on every call, so callers may modify it without affecting this
        // object.
        return new KSerializer[]{this.descriptor};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
