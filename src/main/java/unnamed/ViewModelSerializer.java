package unnamed;

public final class ViewModelSerializer extends PolymorphicSerializerBase {
    public static final ViewModelSerializer INSTANCE;

    public static final LazyValue delegate;

    static {
        INSTANCE = new ViewModelSerializer();
        // The delegate is created on first use and shared by all the methods below.
        LazyValue lazy = LazyFactory2.lazyWithMode(LazyMode.PUBLICATION, new ByteIndexedProvider((byte) 17));
        delegate = lazy;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return ((PolymorphicDelegate) delegate.getValue()).getDescriptor();
    }

    @Override
    public final KClassHandle getBaseClass() {
        // The base class is always ViewModelPayload, whatever the delegate holds.
        return ReflectionRegistry.FACTORY.classOf(ViewModelPayload.class);
    }

    @Override
    public final DescriptorEntry findPolymorphicSerializer(CodedWriter writer, Object obj) {
        ViewModelPayload payload = (ViewModelPayload) obj;
        // Null values are rejected before they reach the delegate.
        payload.getClass();
        return ((PolymorphicDelegate) delegate.getValue()).findPolymorphicSerializer(writer, payload);
    }

    @Override
    public final DescriptorEntry findPolymorphicSerializerOrNull(ItemReader reader, String s) {
        return ((PolymorphicDelegate) delegate.getValue()).findPolymorphicSerializerOrNull(reader, s);
    }
}
