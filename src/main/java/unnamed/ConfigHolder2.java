package unnamed;

public final class ConfigHolder2 extends PolymorphicBase
{
	public static final ConfigHolder2 INSTANCE = new ConfigHolder2();

	/**
	 * The handler is created on first use; all three lookups go through it.
	 */
	public static final zy9 delegate = LazyFactory2.create(LazyMode.PUBLICATION, new ByteIndexedProvider((byte) 16));

	@Override
	public final TypeDescriptor baseType()
	{
		return ((SealedHandler) delegate.getValue()).baseType();
	}

	@Override
	public final DescriptorEntry findDecoder(ItemReader codedReader, String name)
	{
		return ((SealedHandler) delegate.getValue()).findDecoder(codedReader, name);
	}

	@Override
	public final DescriptorEntry findEncoder(CodedWriter codedWriter, Object value)
	{
		ContentItem item = (ContentItem) value;

		// Null is rejected here, and non-ContentItem values by the cast, before the handler is
		// reached.
		item.getClass();

		return ((SealedHandler) delegate.getValue()).findEncoder(codedWriter, item);
	}
}
