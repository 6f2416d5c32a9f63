package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the same shared RecordSerializer.INSTANCE.
     */
    public final DescriptorEntry serializer() {
        return RecordSerializer.INSTANCE;
    }
}
