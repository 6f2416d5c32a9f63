/*
 * Carries a property's descriptor, resolved type, parent descriptor, backing member and
 * annotations, all fixed at construction, and answers the getters straight from these fields.
 * resolveSerializer combines the serializer the config gives for a class with the introspector's
 * reading of the annotations. collectAnnotations starts from af9.b() and merges in what the
 * provider's introspector finds.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base for a named, typed property that is backed by a member and
 * its annotations.
 */
public class PropertyAccessor implements ap1, Serializable
{
    /**
     * Also supplies getName, through its d field.
     */
    protected final k8f _descriptor;

    /**
     * Type of property
     */
    protected final ResolvedClassType _type;

    protected final k8f _parentDescriptor;

    /**
     * Member entity that this property is based on.
     */
    protected final j8f _member;

    protected final BaseType _annotations;

    public PropertyAccessor(k8f descriptor,
            ResolvedClassType type, k8f parentDefn,
            BaseType annotations, j8f member)
    {
        _descriptor = descriptor;
        _type = type;
        _parentDescriptor = parentDefn;
        _member = member;
        _annotations = annotations;
    }

    @Override
    public final j8f getMember() { return _member; }

    @Override
    public final BaseType getAnnotations() { return _annotations; }

    @Override
    public final rf9 resolveSerializer(s4h config, Class inactiveViewClass)
    {
        final Class rawType = _type.rawClass;
        rf9 ser = config.r(inactiveViewClass);
        // A null serializer from the config skips the g(null) call.
        if (ser != null) {
            ser = ser.g(null);
        }
        pb0 intr = config.d();
        BaseType ann = _annotations;
        // Without annotations, the config's serializer is returned as it stands, which may be
        // null.
        if (ann == null) {
            return ser;
        }
        // Values found on the annotations override the configured defaults
        return ser.g(intr.I(ann));
    }

    @Override
    public final String getName() { return _descriptor.d; }

    @Override
    public final ResolvedClassType getType() { return _type; }

    @Override
    public final k8f getDescriptor() { return _descriptor; }

    @Override
    public final af9 collectAnnotations(dxa provider, Class namingFunction)
    {
        final af9 builder = af9.b();
        final pb0 ai = provider.d();
        BaseType ann = _annotations;
        // Returns the fresh builder unchanged when there are no annotations or when n finds
        // nothing. Otherwise it returns the builder merged with n's result.
        if (ann != null) {
            af9 ab = ai.n(ann);
            if (ab != null) {
                return builder.m(ab);
            }
        }
        return builder;
    }
}
