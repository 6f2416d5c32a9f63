/*
 * Polymorphic kotlinx serializer for ViewModelPayload that forwards its descriptor and subtype
 * lookups to a lazily built delegate.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ViewModelSerializer extends PolymorphicSerializerBase {
    public static final ViewModelSerializer INSTANCE;

    /**
     * Built on first access in PUBLICATION mode: concurrent first callers may each run the
     * provider, but only one result is kept.
     */
    public static final Lazy delegate;

    static {
        INSTANCE = new ViewModelSerializer();
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ByteIndexedProvider((byte) 17));
        delegate = lazy;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ((PolymorphicDelegate) delegate.getValue()).getDescriptor();
    }

    @Override
    public final KClassHandle getBaseClass() {
        // Declares ViewModelPayload as the base type that subtypes are resolved against.
        return ReflectionRegistry.FACTORY.classOf(ViewModelPayload.class);
    }

    @Override
    public final KSerializer findPolymorphicSerializer(Encoder writer, Object obj) {
        ViewModelPayload payload = (ViewModelPayload) obj;
        // A null payload throws NullPointerException before the delegate is consulted.
        payload.getClass();
        return ((PolymorphicDelegate) delegate.getValue()).findPolymorphicSerializer(writer, payload);
    }

    @Override
    public final KSerializer findPolymorphicSerializerOrNull(CompositeDecoder reader, String s) {
        // Decoding looks up the subtype by its serial name string, with a null result as reported
        // by the delegate.
        return ((PolymorphicDelegate) delegate.getValue()).findPolymorphicSerializerOrNull(reader, s);
    }
}
