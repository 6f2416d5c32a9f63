package unnamed;

public final class SerializerCompanion {
	public final DescriptorEntry serializer() {
		return CompanionSerializer.INSTANCE;
	}
}
