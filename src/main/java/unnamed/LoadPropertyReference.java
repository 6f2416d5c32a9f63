/*
 * Function reference to PropertyDescriptorLoader.loadProperty that can be called as a two-argument
 * function. The first argument is the loader that receives the call and the second is the property
 * proto. Its name, owner and JVM signature describe the target for reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LoadPropertyReference extends FunctionRef implements Function2 {
    /**
     * Arity 2 counts the receiver plus the single parameter.
     */
    public static final LoadPropertyReference INSTANCE = new LoadPropertyReference(2);

    public LoadPropertyReference(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final KotlinClassRef getOwner() {
        return ReflectionSupport.FACTORY.createKotlinClass(PropertyDescriptorLoader.class);
    }

    @Override
    public final String getSignature() {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments passed in the wrong order fail here with a ClassCastException.
        PropertyDescriptorLoader p0 = (PropertyDescriptorLoader) obj;
        PropertyProto p1 = (PropertyProto) obj2;
        return p0.loadProperty(p1);
    }
}
