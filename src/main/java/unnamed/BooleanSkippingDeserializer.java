package unnamed;

/**
 * Skips the current value, including any nested contents, and always
 * returns null.
 */
public final class BooleanSkippingDeserializer extends mbi<Object>
{
    public static final BooleanSkippingDeserializer INSTANCE = new BooleanSkippingDeserializer(Object.class);

    public BooleanSkippingDeserializer(Class<?> cls) {
        super(cls);
    }

    @Override
    public final Object d(final si9 p, final m05 ctxt) {
        if (p.h1(gk9.FIELD_NAME)) {
            gk9 t;
            while ( (t = p.r1()) != null) {
                if (t == gk9.END_OBJECT) {
                    break;
                }
                p.v1();
            }
        } else {
            p.v1();
        }
        return null;
    }

    @Override
    public final Object g(final si9 p, final m05 ctxt, final xgk typeDeserializer) {
        final int id = p.J();
        // Only token ids 1, 3 and 5 are passed on to the type deserializer
        if (id != 1 && id != 3 && id != 5) {
            return null;
        }
        return typeDeserializer.b(p, ctxt);
    }

    @Override
    public final Boolean p(final qc5 config) {
        return Boolean.FALSE;
    }

}
