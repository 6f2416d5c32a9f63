/*
 * Deserializes a parsed array into a Java array whose element class comes from the array type
 * given to the constructor. Each element is read through valueDeserializer, or through
 * valueTypeDeserializer when one is set. c builds a per-property copy with resolved element
 * handlers and settings, and returns this instance when nothing differs. d reads a fresh array and
 * f appends to an existing one; both fall back to deserializeFromSingle when the current token
 * does not start an array. Elements go into chunks from a builder obtained with ctxt.b0(), and the
 * builder is passed back through ctxt.p0 once the array has been built.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Objects;

@u89
public final class ObjectArrayDeserializer
    extends ey3<Object[]>
    implements r04
{
    /**
     * Element type for arrays this deserializer can handle
     */
    protected final Class<?> valueClass;

    /**
     * Whether the element type is plain Object, in which case
     * an untyped Object[] is built instead of a typed array.
     */
    protected final boolean untyped;

    /**
     * Value returned as the "empty" value
     */
    protected final Object[] emptyValue;

    /**
     * Deserializer used for the array elements.
     */
    protected final ke9<Object> valueDeserializer;
    
    /**
     * When non-null, every element that is not a null token is read with valueDes.g(p, ctxt,
     * typeDeser) instead of valueDes.d; n() reports true only when both this and valueDeserializer
     * are null.
     */
    protected final hak valueTypeDeserializer;
    
    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public ObjectArrayDeserializer(s9k arrayType0, ke9<Object> elemDeser,
            hak elemTypeDeser)
    {
        // Both the nuller and the unwrap setting start as null here; c supplies per-property
        // values through the copy constructor.
        super(arrayType0, null, null);
        final bm0 arrayType = (bm0) arrayType0;
        valueClass = arrayType.q().v();
        untyped = (valueClass == Object.class);
        valueDeserializer = elemDeser;
        valueTypeDeserializer = elemTypeDeser;
        // emptyValue is taken from arrayType.Z once and carried into every copy by the copy
        // constructor, so k hands out the same array object from all of them.
        emptyValue = (Object[]) arrayType.Z;
    }

    /**
     * Copy constructor used for contextual variants
     */
    public ObjectArrayDeserializer(ObjectArrayDeserializer base,
            ke9<Object> elemDeser,
            hak elemTypeDeser,
            h2d nuller, Boolean unwrapSingle)
    {
        // Element class, untyped flag and empty value carry over from base unchanged; only the
        // element handlers, nuller and unwrap setting can differ from base.
        super(base, nuller, unwrapSingle);
        valueClass = base.valueClass;
        untyped = base.untyped;
        emptyValue = base.emptyValue;
        valueDeserializer = elemDeser;
        valueTypeDeserializer = elemTypeDeser;        
    }

    /*
    /**********************************************************
    /* Validation, post-processing
    /**********************************************************
     */

    @Override
    public final f7 j() {
        return f7.CONSTANT;
    }

    /*
    /**********************************************************
    /* Overrides for Collection- (and other, like arrays) resolution
    /**********************************************************
     */

    /**
     * Creates a variant of this deserializer contextualized for the given property,
     * or returns this one if nothing changes.
     */
    @Override
    public final ke9<?> c(zz4 ctxt, ap1 prop)
    {
        // The unwrap setting is looked up for this property against the
        // ACCEPT_SINGLE_VALUE_AS_ARRAY feature, then compared with x below to decide whether a new
        // instance is needed.
        Boolean unwrapSingle = v5i.f0(ctxt, prop, s.v(), xe9.ACCEPT_SINGLE_VALUE_AS_ARRAY);

        ke9<Object> valueDeser = valueDeserializer;
        // v5i.e0 may return a replacement for the current element deserializer; when it gives
        // null, one is looked up for the element type vt through ctxt.r, otherwise the one found
        // is passed through ctxt.M with the same property and type.
        ke9 deser = v5i.e0(ctxt, prop, valueDeser);
        final s9k vt = s.q();
        if (deser == null) {
            deser = ctxt.r(vt, prop);
        } else {
            deser = ctxt.M(deser, prop, vt);
        }
        hak td = valueTypeDeserializer;
        if (td != null) {
            td = td.f(prop);
        }
        // The nuller is derived from the final element deserializer, so this call has to come
        // after deser is settled.
        h2d nuller = v5i.d0(ctxt, prop, deser);
        // Objects.equals is used because both Booleans may be null: an unwrapSingle of TRUE
        // against an x of null fails the test and yields a copy, while null against null, with
        // everything else unchanged, returns this.
        if ((Objects.equals(unwrapSingle, x)) && (nuller == v)
                && (deser == valueDeser) && (td == valueTypeDeserializer)) {
            return this;
        }
        ObjectArrayDeserializer newDes = new ObjectArrayDeserializer(this,
                deser, td, nuller, unwrapSingle);
        return newDes;
    }

    /*
    /**********************************************************
    /* Basic accessors
    /**********************************************************
     */

    @Override
    public final sna o() { return sna.Array; }
    
    @Override public final ke9<Object> l0() { return valueDeserializer; }

    @Override
    public final boolean n() {
        return valueDeserializer == null && valueTypeDeserializer == null;
    }

    /*
    /**********************************************************
    /* Cleanup
    /**********************************************************
     */

    @Override
    public final Object k(zz4 ctxt)
    {
        // Every call, and every copy made from this instance, returns the same emptyValue array
        // object.
        return emptyValue;
    }
    
    /*
    /**********************************************************
    /* Deserialization
    /**********************************************************
     */

    @Override
    public final Object d(bh9 p, zz4 ctxt)
    {
        try {
            // Not an array: handle as single value
            if (!p.k1()) {
                return deserializeFromSingle(p, ctxt);
            }
            // Elements are gathered in chunks rather than in one growing array; ix is the next
            // free slot in the current chunk only, not the running total.
            final n4d builder = ctxt.b0();
            Object[] chunk = builder.i();
            int ix = 0;
            
            final ke9<Object> valueDes = valueDeserializer;
            final hak typeDeser = valueTypeDeserializer;

            Object value;
            try {
                while (true) {
                    pi9 t = p.p1();
                    if (t == pi9.END_ARRAY) {
                        break;
                    }
                    // Nulls are handled here, not by the element deserializer
                    if (t == pi9.VALUE_NULL) {
                        // When w is set, a null token adds nothing and ix does not move, so
                        // [1,null,2] yields two elements; otherwise the value from v.e(ctxt) takes
                        // the element's slot.
                        if (w) { 
                            continue;
                        }
                        value = v.e(ctxt);
                    } else {
                        if (typeDeser == null) {
                            value = valueDes.d(p, ctxt);
                        } else {
                            value = valueDes.g(p, ctxt, typeDeser);
                        }
                    }
                    // A full chunk is passed to builder.c and writing restarts at slot 0 of the
                    // chunk it returns, so ix never exceeds the current chunk's length.
                    if (ix >= chunk.length) {
                        chunk = builder.c(chunk);
                        ix = 0;
                    }
                    chunk[ix++] = value;
                }
            } catch (Exception e) {
                // The position reported with the cause adds ix, the slot in the current chunk, to
                // builder.d(); on this path the builder is never passed to ctxt.p0.
                throw eg9.j(e,
                        chunk, builder.d() + ix);
            }

            // Only the typed path passes valueClass to the builder; arrays of plain Object
            // elements are built without it.
            Object[] array = untyped ? builder.f(ix, chunk)
                    : builder.g(chunk, ix, valueClass);
            // The builder goes back through ctxt.p0 only after the array has been built from its
            // chunks.
            ctxt.p0(builder);
            return array;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions reach
            // the caller undeclared; the outer throw never runs and only ends the statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object f(bh9 p, zz4 ctxt,
            Object intoValue) {
        try {
            // intoValue must be an Object[]; any other value fails this cast, and the
            // ClassCastException is rethrown through sneakyThrow.
            Object[] result = (Object[]) intoValue;
            // Not an array: append the single value
            if (!p.k1()) {
                Object[] single = deserializeFromSingle(p, ctxt);
                // A null from deserializeFromSingle leaves intoValue untouched and returns it as
                // it is.
                if (single == null) {
                    return result;
                }
                final int len = result.length;
                // The merged array is a new plain Object[] with the existing elements first: an
                // existing length of 2 plus one single value gives length 3, with the new value at
                // index 2.
                Object[] v = new Object[len+single.length];
                System.arraycopy(result, 0, v, 0, len);
                System.arraycopy(single, 0, v, len, single.length);
                return v;
            }
            
            final n4d builder = ctxt.b0();
            final int start = result.length;

            // ix starts at start, so with 3 existing elements the first element read lands in slot
            // 3 of the chunk from builder.j(start, result); after a rollover ix restarts at 0, as
            // in d.
            Object[] chunk = builder.j(start, result);
            int ix = start;
            final ke9<Object> valueDes = valueDeserializer;
            final hak typeDeser = valueTypeDeserializer;

            Object value;
            try {
                while (true) {
                    pi9 t = p.p1();
                    if (t == pi9.END_ARRAY) {
                        break;
                    }
                    // Nulls are handled here, not by the element deserializer
                    if (t == pi9.VALUE_NULL) {
                        if (w) { 
                            continue;
                        }
                        value = v.e(ctxt);
                    } else {
                        if (typeDeser == null) {
                            value = valueDes.d(p, ctxt);
                        } else {
                            value = valueDes.g(p, ctxt, typeDeser);
                        }
                    }
                    if (ix >= chunk.length) {
                        chunk = builder.c(chunk);
                        ix = 0;
                    }
                    chunk[ix++] = value;
                }
            } catch (Exception e) {
                throw eg9.j(e,
                        chunk, builder.d() + ix);
            }

            Object[] array = untyped ? builder.f(ix, chunk)
                    : builder.g(chunk, ix, valueClass);
            ctxt.p0(builder);
            return array;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Reads the whole array through the given type deserializer.
     */
    @Override
    public final Object g(bh9 p, zz4 ctxt,
            hak typeDeserializer)
        {
        // The type deserializer reads the whole value, and the result must be an Object[] or the
        // cast fails.
        return (Object[]) typeDeserializer.c(p, ctxt);
    }
    
    /**
     * Wraps a non-array token as a one-element array when unwrapping is allowed; otherwise only
     * strings are accepted, becoming a Byte[] for Byte elements or going through F, and any other
     * token is reported through ctxt.N.
     */
    public final Object[] deserializeFromSingle(bh9 p, zz4 ctxt)
    {
        Class<?> vc = valueClass;
        Boolean unwrap = x;

        // An x of TRUE enables unwrapping whatever the feature says, FALSE disables it even when
        // ctxt.W reports the feature on, and null defers to ctxt.W.
        if (unwrap == Boolean.TRUE || (unwrap == null && ctxt.W(bc5.ACCEPT_SINGLE_VALUE_AS_ARRAY))) {
            Object value;
            
            // When w is set, a null token yields the shared emptyValue rather than a one-element
            // array.
            if (p.f1(pi9.VALUE_NULL)) {
                if (w) { 
                    return emptyValue;
                }
                value = v.e(ctxt);
            } else {
                if (p.f1(pi9.VALUE_STRING)) {
                    String str = p.V0();
                    // An empty string asks ctxt.p for a coercion action; any action but Fail
                    // returns E's result directly, while Fail falls through and the string goes to
                    // the element deserializer.
                    if (str.isEmpty()) {
                        xc3 act = ctxt.p(sna.Array,
                                d, zc3.EmptyString);
                        if (act != xc3.Fail) {
                            return (Object[]) E(ctxt, act);
                        }
                    } else if (v5i.H(str)) { // "null" identifier string, handled as null
                        // A string that v5i.H accepts follows the same rule, with the action taken
                        // from ctxt.q instead.
                        xc3 act = ctxt.q(sna.Array, d);
                        if (act != xc3.Fail) {
                            return (Object[]) E(ctxt, act);
                        }
                    }
                }
                hak typeDeser = valueTypeDeserializer;
                ke9<Object> valueDes = valueDeserializer;
                
                if (typeDeser == null) {
                    value = valueDes.d(p, ctxt);
                } else {
                    value = valueDes.g(p, ctxt, typeDeser);
                }
            }
            final Object[] result;
            if (untyped) {
                result = new Object[1];
            } else {
                // Array.newInstance gives the array the runtime type valueClass[], so a String
                // element class yields a String[] that callers can cast.
                result = (Object[]) Array.newInstance(vc, 1);
            }
            result[0] = value;
            return result;
        }
        if (p.f1(pi9.VALUE_STRING)) {
            if (vc == Byte.class) {
                // Each byte from p.Q(ctxt.A()) is boxed into the Byte[] at the same index, so 3
                // bytes give a Byte[3].
                byte[] binary = p.Q(ctxt.A());
                final Byte[] result = new Byte[binary.length];
                for (int i = 0, len = binary.length; i < len; ++i) {
                    result[i] = binary[i];
                }
                return result;
            }
            return F(p, ctxt);
        }
        // Anything else is an unexpected token
        ctxt.N(p, s);
        throw null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
