package unnamed;

public final class SerializerHolder4 {
    /**
     * Always returns the same shared serializer instance.
     */
    public final DescriptorEntry serializer() {
        return GeneratedItemSerializer.INSTANCE;
    }
}
