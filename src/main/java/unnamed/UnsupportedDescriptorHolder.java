package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UnsupportedDescriptorHolder implements DescriptorProvider {
    public final KSerializer descriptor;

    public UnsupportedDescriptorHolder(KSerializer descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Object decode(Decoder reader) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void encode(Encoder writer, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final KSerializer[] childEntries() {
        return new KSerializer[]{this.descriptor};
    }
}
