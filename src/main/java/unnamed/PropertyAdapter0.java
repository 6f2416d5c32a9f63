/*
 * Base for a property reference that takes no argument when read. Its reflected form comes from
 * ReflectionBridge.FACTORY, and getDelegate and getGetter forward to that reflected property.
 */
package unnamed;

public abstract class PropertyAdapter0 extends PropertyReferenceBase implements ReadableProperty {
    public PropertyAdapter0() {
    }

    public PropertyAdapter0(Object receiver, Class owner, String id, String sig, int options) {
        super(receiver, owner, id, sig, options);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionBridge.FACTORY.resolve(this);
    }

    @Override
    public Object getDelegate() {
        return ((ReadableProperty) getReflected()).getDelegate();
    }

    @Override
    public PropertyGetter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
