/*
 * Base for collection serializers that, when bound to a property, choose a value serializer and
 * read the single-element unwrap setting from the property's format. a(...) returns one of three
 * things: this same instance, a copy from withUnwrapSingle that carries the new setting, or a
 * separate sg3 serializer for String elements that uses the chosen value serializer. d(...) treats
 * a value as empty when the collection has no elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

/**
 * Base class for serializers of Collections.
 */
public abstract class CollectionSerializer<T extends Collection<?>>
        extends dci
        implements k24
{
    /**
     * Null means no format setting was found; the second constructor copies a given setting into
     * new instances.
     */
    protected final Boolean unwrapSingle;

    public CollectionSerializer(Class c) { super(c, 0); unwrapSingle = null; }

    public CollectionSerializer(CollectionSerializer<?> src, Boolean unwrapSingle) {
        super(src);
        this.unwrapSingle = unwrapSingle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final wj9<?> a(uah provider, hq1 property)
    {
        wj9<Object> ser = null;
        // First: may have an override for Value Serializer:
        if (property != null) {
            nb0 intr = provider.D();
            ga0 member = property.f();
            if (member != null) {
                // A value-serializer definition that intr.d finds on the property's member is
                // turned into a serializer by provider.T.
                Object valueSerDef = intr.d(member);
                if (valueSerDef != null) {
                    ser = provider.T(member, valueSerDef);
                }
            }
        }
        // Format may ask for single-element arrays to be unwrapped
        rg9 format = dci.k(provider, property, this.d);
        Boolean unwrapSingle = null;

        if (format != null) {
            unwrapSingle = format.c(og9.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        }
        wj9 valueSer = dci.j(provider, property, ser);
        if (valueSer == null) {
            // Falls back to the provider's String serializer when neither the override nor dci.j
            // produced one.
            valueSer = provider.r(String.class, property);
        }
        // When bb3.w accepts the value serializer, the instance is reused if the unwrap setting is
        // unchanged (Objects.equals treats two nulls as equal); otherwise a copy carrying the new
        // setting is returned.
        if (bb3.w(valueSer)) {
            if (Objects.equals(unwrapSingle, this.unwrapSingle)) {
                return this;
            }
            return withUnwrapSingle(property, unwrapSingle);
        }
        // Otherwise an sg3 for String elements wraps the chosen value serializer, with null as its
        // third argument.
        return new sg3(provider.e().k(String.class), true, null, valueSer);
    }

    @Override
    public final boolean d(uah prov, Object value) { return ((Collection) value).isEmpty(); }

    public wj9<?> withUnwrapSingle(hq1 property, Boolean unwrapSingle) {
        return new ls8(this, unwrapSingle);
    }
}
