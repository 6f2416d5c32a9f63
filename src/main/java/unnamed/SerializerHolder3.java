package unnamed;

public final class SerializerHolder3 {
    public final DescriptorEntry serializer() {
        return HolderSerializer.INSTANCE;
    }
}
