/*
 * Singleton serializer whose base type, decoder lookup and encoder lookup all forward to one
 * lazily created SealedHandler. PUBLICATION mode lets threads that race on first access each run
 * the provider, but they all then use a single published value.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ConfigHolder2 extends PolymorphicBase
{
	public static final ConfigHolder2 INSTANCE = new ConfigHolder2();

	public static final Lazy delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ByteIndexedProvider((byte) 16));

	@Override
	public final SerialDescriptor baseType()
	{
		return ((SealedHandler) delegate.getValue()).baseType();
	}

	@Override
	public final KSerializer findDecoder(CompositeDecoder codedReader, String name)
	{
		return ((SealedHandler) delegate.getValue()).findDecoder(codedReader, name);
	}

	@Override
	public final KSerializer findEncoder(Encoder codedWriter, Object value)
	{
		// A value that is not a ContentItem throws ClassCastException here.
		ContentItem item = (ContentItem) value;

		// A null value throws NullPointerException here, before the handler is touched.
		item.getClass();

		return ((SealedHandler) delegate.getValue()).findEncoder(codedWriter, item);
	}
}
