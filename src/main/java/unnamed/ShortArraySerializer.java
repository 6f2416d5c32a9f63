/*
 * Array serializer for short[] values, built on PrimitiveArraySerializer. q creates a copy bound
 * to a property and a Boolean option, and d reports empty arrays. f and r pass each element to the
 * generator.
 */
package unnamed;

@RuntimeTypeAnnotation
public final class ShortArraySerializer extends PrimitiveArraySerializer<short[]> {
    static {
        mak.l().getClass();
        mak.o(short.class);
    }

    public ShortArraySerializer(Class cls) {
        super(cls);
    }

    public ShortArraySerializer(BaseArraySerializer baseSerializer, BeanProperty beanProperty, Boolean bool) {
        super(baseSerializer, beanProperty, bool);
    }

    @Override
    public final boolean d(m5h provider, Object obj) {
        // True exactly when the array has no elements.
        return ((short[]) obj).length == 0;
    }

    @Override
    public final void f(Object obj, JsonGenerator jsonGenerator, m5h provider) {
        short[] values = (short[]) obj;
        int length = values.length;
        int i = 0;
        // A one-element array skips the c1 and m0 calls around its element when p(provider) is
        // true. Every other case, empty arrays included, gets both calls.
        if (length != 1 || !p(provider)) {
            jsonGenerator.c1(values);
            int length2 = values.length;
            while (i < length2) {
                jsonGenerator.P0(values[i]);
                i++;
            }
            jsonGenerator.m0();
            return;
        }
        int length3 = values.length;
        while (i < length3) {
            jsonGenerator.P0(values[i]);
            i++;
        }
    }

    @Override
    public final fi9<?> q(BeanProperty beanProperty, Boolean bool) {
        return new ShortArraySerializer(this, beanProperty, bool);
    }

    @Override
    public final void r(Object obj, JsonGenerator jsonGenerator, m5h provider) {
        // Passes every element to P0 in order, with no calls before or after.
        for (short s : (short[]) obj) {
            jsonGenerator.P0(s);
        }
    }
}
