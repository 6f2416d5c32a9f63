/*
 * Turns the current parser value into a BigDecimal by branching on the int from jsonParser.J().
 * Value 1 goes to the context's O and any unlisted value to its N, and neither of those branches
 * returns. Value 3 goes to D, 7 checks coercion before reading q0, 8 reads q0 directly, and 6
 * takes a text path with its own coercion check.
 */
package unnamed;

import java.math.BigDecimal;

@ma9
public final class BigDecimalDeserializer extends bci<BigDecimal> {
    public static final BigDecimalDeserializer INSTANCE = new BigDecimalDeserializer(BigDecimal.class);

    @Override
    public final hpa o() {
        return hpa.Float;
    }

    public BigDecimalDeserializer(Class cls) {
        super(cls);
    }

    @Override
    public final Object d(si9 jsonParser, m05 deserializationContext) {
        int j = jsonParser.J();
        Class cls = this.d;
        if (j == 1) {
            deserializationContext.O(jsonParser, cls);
            throw null;
        }
        ff3 coercionAction = ff3.AsNull;
        ff3 coercionAction2 = ff3.AsEmpty;
        if (j == 3) {
            return (BigDecimal) D(jsonParser, deserializationContext);
        }
        if (j != 6) {
            if (j != 7) {
                if (j != 8) {
                    deserializationContext.N(jsonParser, i0(deserializationContext));
                    throw null;
                }
            } else {
                // For value 7, AsNull from x gives null and AsEmpty gives ZERO. Any other result
                // falls through to q0, just as value 8 does.
                ff3 findCoercion = x(jsonParser, deserializationContext, cls);
                if (findCoercion == coercionAction) {
                    return null;
                }
                if (findCoercion == coercionAction2) {
                    return BigDecimal.ZERO;
                }
            }
            return jsonParser.q0();
        }
        String text = jsonParser.X0();
        ff3 findStringCoercion = v(deserializationContext, text);
        // On the text path, AsNull or the trimmed text "null" gives null and AsEmpty gives ZERO.
        // Only then is the trimmed string converted, so " 1.50 " is read as "1.50".
        if (findStringCoercion != coercionAction) {
            if (findStringCoercion == coercionAction2) {
                return BigDecimal.ZERO;
            }
            String trim = text.trim();
            if (!"null".equals(trim)) {
                try {
                    int limit = v8d.c;
                    return lgo.a(trim);
                } catch (IllegalArgumentException unused) {
                    deserializationContext.T(cls, trim, "not a valid representation");
                    throw null;
                }
            }
        }
        return null;
    }

    @Override
    public final Object k(m05 deserializationContext) {
        return BigDecimal.ZERO;
    }
}
