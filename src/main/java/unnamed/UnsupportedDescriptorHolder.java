package unnamed;

public final class UnsupportedDescriptorHolder implements DescriptorProvider {
    public final DescriptorEntry descriptor;

    public UnsupportedDescriptorHolder(DescriptorEntry descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Object decode(ValueReader reader) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void encode(CodedWriter writer, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final DescriptorEntry[] childEntries() {
        return new DescriptorEntry[]{this.descriptor};
    }
}
