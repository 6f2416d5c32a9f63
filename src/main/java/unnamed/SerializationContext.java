/*
 * An immutable configuration that keeps ReaderFeature flags as an int bitmask and a type resolver
 * on top of MapperConfigCore. without and withMask never mutate; each returns a new instance
 * through the private copy constructor, which carries over the type resolver. introspect and
 * introspectAlternate resolve a TypeBinding for a class. Each tries a primary lookup, then a
 * fallback, and only then collects the class's properties.
 */
package unnamed;

public final class SerializationContext extends MapperConfigCore {
    /**
     * The default ReaderFeature mask, computed once. Every instance built with the public
     * constructor starts with these flags.
     */
    private static final int TYPE_ID;
    protected final int featureFlags;
    protected final TypeResolverSettings typeResolver;

    static {
        TYPE_ID = FeatureBits.defaultMask(ReaderFeature.class);
    }

    public SerializationContext(BaseConfig base, SubtypeRegistry ctx, IntrospectorSettings ci, AnnotationSettings ai, ObjectConverterConfig handlers, TypeResolverSettings str, ConfigSettings rules) {
        super(base, ctx, ci, ai, handlers, rules);
        this.featureFlags = SerializationContext.TYPE_ID;
        this.typeResolver = str;
    }

    public final SerializationContext without(ReaderFeature feature) {
        // Clears the feature's bits. For example, flags 0b0110 without a feature of mask 0b0010
        // give 0b0100. If those bits are already clear, the same instance is returned and no copy
        // is made.
        int inverted = ~feature.mask();
        int current = this.featureFlags;
        int updated = inverted & current;
        if(updated == current) {
            return this;
        }

        // this.mask is the inherited long mask; the copy keeps it unchanged.
        return new SerializationContext(this, this.mask, updated);
    }

    @Override
    public final MapperConfigCore withMask(long flags) {
        // Keeps the feature flags and replaces only the long mask passed to the base.
        return new SerializationContext(this, flags, this.featureFlags);
    }

    public final TypeBinding introspect(ResolvedClassType type) {
        ((SerializerFinder)this.introspector()).getClass();
        TypeBinding binding = SerializerFinder.lookupPrimary(this, type);
        // A binding from either lookup is returned as it is. Only when both lookups return null is
        // a new binding built from the collected properties.
        if(binding == null) {
            binding = SerializerFinder.lookupFallback(this, type);
            if(binding == null) {
                PropertyCollection collected = SerializerFinder.collectProperties(this, type, this, false);
                return new TypeBinding(collected);
            }
        }

        return binding;
    }

    public final TypeBinding introspectAlternate(ResolvedClassType type) {
        ((SerializerFinder)this.introspector()).getClass();
        TypeBinding binding = SerializerFinder.lookupPrimary(this, type);
        if(binding == null) {
            binding = SerializerFinder.lookupFallback(this, type);
            if(binding == null) {
                PropertyCollection collected = SerializerFinder.collectProperties(this, type, this, false);
                return new TypeBinding(collected);
            }
        }

        return binding;
    }

    public final boolean isEnabled(ReaderFeature feature) {
        // True when any bit of the feature's mask is set.
        return (this.featureFlags & feature.mask()) != 0;
    }

    /**
     * The copy constructor shared by without and withMask. It keeps the source's type resolver and
     * takes the new mask and flags.
     */
    private SerializationContext(SerializationContext selfContext, long filters, int features) {
        super(selfContext, filters);
        this.featureFlags = features;
        this.typeResolver = selfContext.typeResolver;
    }
}
