/*
 * Singleton serializer whose a returns a descriptor named
 * kotlinx.serialization.json.JsonPrimitive, whose b decodes and whose d encodes fh9 values.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements dp9 {
    public static final JsonPrimitiveSerializer INSTANCE;
    public static final m4h descriptor;

    static {
        JsonPrimitiveSerializer x = new JsonPrimitiveSerializer();
        INSTANCE = x;
        descriptor = w8p.e("kotlinx.serialization.json.JsonPrimitive", n1f.k, new k4h[0]);
    }

    @Override
    public final Object b(nx4 decoder) {
        ate jsonDecoder = cmo.b(decoder);
        ne9 element = jsonDecoder.d();
        // Any other element fails with fe9; the message names the element's actual class and, only
        // when the configuration flag C().a.i is set, also carries the element's text passed
        // through gmo.q.
        if (!(element instanceof fh9)) {
            StringBuilder sb = new StringBuilder("Unexpected JSON element, expected JsonPrimitive, had ");
            Class elementClass = element.getClass();
            String message = fv0.e(xtf.a, elementClass, sb);
            String input = jsonDecoder.C().a.i ? gmo.q(-1, element.toString()).toString() : null;
            throw new fe9(gmo.j(message, null, -1, null, input));
        } else {
            return (fh9) element;
        }
    }

    @Override
    public final k4h a() {
        return JsonPrimitiveSerializer.descriptor;
    }

    @Override
    public final void d(gfi encoder, Object value) {
        fh9 primitive = (fh9) value;
        cmo.c(encoder);
        // pg9 values are written with rg9.a and pg9.INSTANCE; every other fh9 is cast to xf9 and
        // written with yf9.a.
        if (primitive instanceof pg9) {
            encoder.q(rg9.a, pg9.INSTANCE);
        } else {
            encoder.q(yf9.a, (xf9) primitive);
        }
    }
}
