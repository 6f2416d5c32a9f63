/*
 * Base for property references that defer to a reflected property object, built by
 * ReflectionRegistry.FACTORY, for the accessor and getter.
 */
package unnamed;

public abstract class PropertyReferenceBase extends PropertyReferenceCore implements ReflectedProperty {
    public PropertyReferenceBase() {
        super(0);
    }

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Passes this reference to the factory, which returns its reflected form.
        return ReflectionRegistry.FACTORY.propertyOf(this);
    }

    @Override
    public final PropertyAccessor getAccessor() {
        // The cast assumes getReflected returns a ReflectedProperty, which computeReflected's
        // propertyOf result is used as.
        return ((ReflectedProperty) getReflected()).getAccessor();
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((ReflectedProperty) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj) {
        // Calling the reference as a one-argument function reads the property from that receiver.
        return get(obj);
    }
}
