/*
 * Bundles the parameters of a BindingDescriptor with an optional BeanPropertyBase for each
 * parameter and the injectable value that the AnnotationIntrospector reports for it. create walks
 * the descriptor's parameters in order and fills one HandlerCallbackHolder per index. The
 * accessors read a slot by that same index.
 */
package unnamed;

// Parameters of a descriptor together with their property definitions and injectable values

public final class BoundArguments
{
    protected final BindingDescriptor descriptor;

    /**
     * Slot i belongs to descriptor.parameterAt(i). An index outside 0 to size-1 makes any accessor
     * throw ArrayIndexOutOfBoundsException.
     */
    protected final HandlerCallbackHolder[] slots;

    protected final int size;

    /**
     * The introspector argument is not kept; only create uses it, to look up injectable values.
     */
    public BoundArguments(AnnotationIntrospector contextual, BindingDescriptor descriptor,
                          HandlerCallbackHolder[] slots, int size)
    {
        this.descriptor = descriptor;
        this.slots = slots;
        this.size = size;
    }

    /**
     * A non-null findDeserializables must have at least parameterCount() entries, or indexing it
     * throws. When it is null, every slot gets a null property.
     */
    public static BoundArguments create(AnnotationIntrospector contextual,
                                        BindingDescriptor descriptor, BeanPropertyBase[] findDeserializables)
    {
        final int size = descriptor.parameterCount();
        HandlerCallbackHolder[] slots = new HandlerCallbackHolder[size];
        for (int i = 0; i < size; ++i) {
            ParameterRef prop = descriptor.parameterAt(i);
            JacksonInjectValue inject = contextual.findInjectableValue(prop);
            slots[i] = new HandlerCallbackHolder(prop,
                    (findDeserializables == null) ? null : findDeserializables[i],
                    inject);
        }
        return new BoundArguments(contextual, descriptor, slots, size);
    }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    public final BindingDescriptor getDescriptor() { return descriptor; }

    public final k8f getValueSerializer(int slot) {
        Object parameter = slots[slot].parameter;
        return null;
    }

    public final JacksonInjectValue getParamType(int slot) { return (JacksonInjectValue) slots[slot].injectValue; }

    public final int getSize() { return size; }

    public final k8f getDeserializer(int slot) {
        BeanPropertyBase prop = (BeanPropertyBase) slots[slot].property;
        // A slot without a property gives null instead of throwing.
        return (prop == null) ?  null : prop.getValueType();
    }

    public final ParameterRef getKey(int slot) {
        return (ParameterRef) slots[slot].parameter;
    }

    public final BeanPropertyBase getAnnotation(int slot) {
        return (BeanPropertyBase) slots[slot].property;
    }

    /*
    /**********************************************************************
    /* Standard overrides
    /**********************************************************************
     */

    @Override
    public final String toString()
    {
        return descriptor.toString();
    }

}
