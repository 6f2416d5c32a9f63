/*
 * Type value with an empty argument list, built from a kind, a TypeCache, optional attributes, an
 * annotation map and two nullability flags. Every with-, replace- and refine- method leaves this
 * instance unchanged and returns a new one. refine also builds a new TypeCache for the given
 * holder and keeps a link to the first cache in the chain.
 */
package unnamed;

import java.util.List;

public final class SimpleTypeImpl extends NavigatorHost implements TypeMarker {
    public final int kind;
    public final TypeCache constructorInfo;
    public final ClassDescriptorRef attributes;
    public final TypeKeyedMap annotations;
    public final boolean nullable;
    public final boolean definitelyNotNull;

    public SimpleTypeImpl(int kind, TypeCache constructorInfo, ClassDescriptorRef attributes, TypeKeyedMap annotations, boolean nullable, int i) {
        // Bit 8 of i replaces the annotations with the empty map, and bit 16 forces nullable to
        // false; definitelyNotNull is always false through this constructor. Callers that pass 32
        // set neither bit, since 32 & 8 and 32 & 16 are both 0, so both values are kept as given.
        this((kind), constructorInfo, attributes, (i & 8) != 0 ? TypeKeyedMap.EMPTY : annotations, (i & 16) != 0 ? false : nullable, false);
    }

    @Override
    public final List getArguments() {
        return EmptyList2.EMPTY_LIST;
    }

    @Override
    public final TypeKeyedMap getAnnotations() {
        return this.annotations;
    }

    @Override
    public final ClassDescriptor getConstructor() {
        return this.constructorInfo;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final MemberScope createScope() {
        return EmptyList3.of(1, true);
    }

    @Override
    public final SimpleTypeImpl refine(InstanceHolder holder) {
        TypeCache cache = this.constructorInfo;
        VersionConstraint resolve = cache.resolver.resolve(holder);
        // The lazy part is created only when the cache has a supplier; otherwise the refined cache
        // gets null for it.
        LazyInitializer lazyInfo = cache.supplier != null ? new LazyInitializer(cache, holder, (byte) 13) : null;
        TypeCache original = cache.original;
        // Falls back to this cache when it has no original, so after several refinements original
        // still points to the first, unrefined cache.
        if (original == null) {
            original = cache;
        }
        Lookup lookup = cache.lookup;
        TypeCache refined = new TypeCache(resolve, lazyInfo, original, lookup);
        ClassDescriptorRef attrs = this.attributes;
        if (attrs == null) {
            attrs = null;
        }
        // Goes through the flag constructor, which resets definitelyNotNull to false.
        return new SimpleTypeImpl(this.kind, refined, attrs, this.annotations, this.nullable, 32);
    }

    @Override
    public final ClassDescriptorRef refineSimple(InstanceHolder holder) {
        return refine(holder);
    }

    @Override
    public final ClassDescriptorRef replaceAnnotations(TypeKeyedMap annotations) {
        return withAnnotations(annotations);
    }

    @Override
    public final NavigatorHost withNullabilityInternal(boolean nullable) {
        TypeKeyedMap currentAnnotations = this.annotations;
        // Only nullable changes, as in withNullability, and the flag constructor resets
        // definitelyNotNull to false.
        return new SimpleTypeImpl(this.kind, this.constructorInfo, this.attributes, currentAnnotations, nullable, 32);
    }

    @Override
    public final NavigatorHost withAnnotations(TypeKeyedMap annotations) {
        annotations.getClass();
        // Unlike the two nullability copies, this keeps definitelyNotNull as it is.
        return new SimpleTypeImpl(this.kind, this.constructorInfo, this.attributes, annotations, this.nullable, this.definitelyNotNull);
    }

    @Override
    public final ClassDescriptorRef withNullability(boolean nullable) {
        TypeKeyedMap currentAnnotations = this.annotations;
        return new SimpleTypeImpl(this.kind, this.constructorInfo, this.attributes, currentAnnotations, nullable, 32);
    }

    public SimpleTypeImpl(int kind, TypeCache constructorInfo, ClassDescriptorRef constructorInfoFile, TypeKeyedMap annotationsFile, boolean nullable, boolean definitelyNotNull) {
        super();
        // A kind of zero is rejected, and constructorInfo and the annotation map must not be null.
        if (kind == 0) {
            throw null;
        }
        constructorInfo.getClass();
        annotationsFile.getClass();
        this.kind = kind;
        this.constructorInfo = constructorInfo;
        this.attributes = constructorInfoFile;
        this.annotations = annotationsFile;
        this.nullable = nullable;
        this.definitelyNotNull = definitelyNotNull;
    }
}
