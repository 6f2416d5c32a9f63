package unnamed;

import java.util.BitSet;

/**
 * Collects creator arguments as they are read. Properties, any-setter values and map entries that
 * cannot be applied yet are held in a chain.
 */
public final class CreatorArgumentBuffer
{
    protected final ReadContext context;

    /**
     * Reader for the id value (if any)
     */
    protected final IdReader idReader;

    /**
     * Creator parameter values, by parameter index
     */
    protected final Object[] creatorParams;

    /**
     * Number of creator parameters not yet assigned
     */
    protected int missingCount;

    /**
     * Id value, once read from the input
     */
    protected Object idValue;

    /**
     * Bitmask of explicitly seen properties
     */
    protected int seenBits;

    /**
     * Values buffered for later assignment, as a linked chain
     */
    protected AbstractHelper bufferedProperties;

    /**
     * Used instead of {@link #seenBits} when there are 32 or more parameters
     */
    protected final BitSet seenBitSet;

    protected final StreamParser parser;

    public CreatorArgumentBuffer(final StreamParser p,
                               final ReadContext ctxt,
                               final int paramCount,
                               final IdReader reader)
    {
        this.parser = p;
        this.context = ctxt;
        missingCount = paramCount;
        idReader = reader;
        creatorParams = new Object[paramCount];
        // A parameter index up to 31 fits in one int shift (1 << 31), so fewer than 32 parameters
        // use seenBits. Larger counts switch to the BitSet.
        if (paramCount < 32) {
            seenBitSet = null;
        } else {
            seenBitSet = new BitSet();
        }
    }

    /**
     * This returns true only on the call that fills the last missing parameter, and only if no id
     * is expected or the id is already read. Storing an index again overwrites the value without
     * lowering missingCount. The BitSet path never returns true.
     */
    public final boolean storeArgument(final Column property, final Object value)
    {
        final int i = property.n();
        creatorParams[i] = value;
        final BitSet b = seenBitSet;
        if (b == null) {
            final int old = seenBits;
            final int newValue = old | (1 << i);
            if (old != newValue) {
                seenBits = newValue;
                if (--missingCount <= 0) {
                    // complete only once the id value, if one is expected, has been read too
                    return (idReader == null) || (idValue != null);
                }
            }
        } else {
            if (!b.get(i)) {
                b.set(i);
                --missingCount;
            }
        }

        return false;
    }

    public final void deferProperty(final Column prop, final Object value) {
        // Each deferred value is prepended, so the chain holds the newest entry first.
        bufferedProperties = new KeyedSetter(bufferedProperties, value, prop, (byte) 1);
    }

    public final void deferAnySetterValue(final AnySetter setter, final String propertyName,
                                        final Object value)
    {
        bufferedProperties = new AnySetterValue(bufferedProperties, value, setter, propertyName);
    }

    public final void deferMapEntry(Object key, Object value)
    {
        bufferedProperties = new KeyedSetter(bufferedProperties, value, key, (byte) 0);
    }

    public final boolean readIdIfMatches(final String typeId) {
        final IdReader idReader = this.idReader;
        // typeId must not be null, since equals is called on it. A match reads the id value
        // immediately from the parser.
        if (idReader != null && typeId.equals(idReader.e.c())) {
            idValue = idReader.s.d(parser, context);
            return true;
        }
        return false;
    }

    /**
     * The checks run in a fixed order: an absent value from o() is reported first, then a required
     * property, then the feature flag. Only after all three pass is a default value produced.
     */
    public final Object valueForMissing(final Column property) {
        try {
            final Object absentValue = property.o();
            if (absentValue != null) {
                context.s(property.o());
                // not reached: the call above always throws
                throw null;
            }
            if (property.a()) {
                context.h0(property, "Missing required creator property '%s' (index %d)", property.getName(),
                        property.n());
                throw null;
            }
            if (context.W(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES)) {
                context.h0(property,
                        "Missing creator property '%s' (index %d); `DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES` enabled",
                        property.getName(),
                        property.n());
                throw null;
            }

            try {
                // lets the checked exception be caught although the calls below do not declare it
                if (false) {
                    throw (DeserializationErrors) null;
                }
                final Object fromImplicit = property.x.b(context);
                // A null from the first provider falls back to r(), so the value may still be
                // null.
                return (fromImplicit != null) ? fromImplicit : property.r().b(context);
            } catch (DeserializationErrors e) {
                final BaseType t = property.f();
                if (t != null) { // adds the member's location to the error
                    e.h(t.h(), property.getName());
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
