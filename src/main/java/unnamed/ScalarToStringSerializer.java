/*
 * Jackson serializer that writes a scalar as a JSON string, in one of two modes chosen by the kind
 * byte. Kind 1 handles BigDecimal, writing plain notation when WRITE_BIGDECIMAL_AS_PLAIN is on and
 * toString output otherwise; kind 0 writes value.toString() for any object. The two shared
 * instances cover both modes, and the second constructor makes a toString serializer for a given
 * handled type. Anything thrown while writing is rethrown unchecked, so serialize needs no throws
 * clause.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import java.io.IOException;
import java.math.BigDecimal;

@JacksonStdImpl
public final class ScalarToStringSerializer
        extends StdScalarSerializer<Object> {

    /**
     * Limit on the scale in plain output; new BigDecimal("1E-10000") has scale 10000 and is
     * rejected, while a scale of 9999 passes.
     */
    private static final int MAX_SCALE = 9999;

    static final ScalarToStringSerializer bigDecimalSerializer =
            new ScalarToStringSerializer((byte) 1);

    public static final ScalarToStringSerializer toStringSerializer =
            new ScalarToStringSerializer((byte) 0);

    // 1 writes BigDecimal values, anything else writes toString()
    public final byte kind;

    public ScalarToStringSerializer(byte kind) {
        // The handled type is BigDecimal only for kind 1; the boolean picks Jackson's constructor
        // that accepts an untyped Class.
        super(kind == 1 ? BigDecimal.class : Object.class, false);
        this.kind = kind;
    }

    @Override
    public final boolean isEmpty(SerializerProvider prov, Object value) {
        // A BigDecimal never counts as empty, so NON_EMPTY inclusion still writes it; in kind 0 an
        // empty toString result counts as empty.
        switch (kind) {
            case 1: {
                return false;
            }
            default: {
                return toStringValue(value).isEmpty();
            }
        }
    }

    @Override
    public final void serialize(
            Object value, JsonGenerator gen, SerializerProvider provider) {
        try {
            switch (kind) {
                case 1: {
                    // The scale is checked before conversion; for example, 1E+5 has scale -5 and
                    // is written as "100000".
                    if (gen.isEnabled(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN)) {
                        BigDecimal bigDecimal = (BigDecimal) value;
                        int scale = bigDecimal.scale();
                        if (scale < -MAX_SCALE || scale > MAX_SCALE) {
                            String msg = String.format("Attempt to write plain `java.math.BigDecimal` (see JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN) with illegal scale (%d): needs to be between [-%d, %d]",
                                    bigDecimal.scale(), MAX_SCALE, MAX_SCALE);
                            JsonGenerator g = provider.getGenerator();
                            throw new JsonGenerationException(msg, null, g);
                        }
                        gen.writeString(bigDecimal.toPlainString());
                    } else {
                        // Without the feature, BigDecimal.toString may use exponent notation, so
                        // 1E+5 stays "1E+5".
                        gen.writeString(value.toString());
                    }
                    break;
                }
                default: {
                    gen.writeString(toStringValue(value));
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including JsonGenerationException and IOException from the generator,
            // passes through with its own type.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void serializeWithType(
            Object value, JsonGenerator j, SerializerProvider p, TypeSerializer type) throws IOException {
        // The type id is written as for a string token, so the type prefix and suffix wrap the
        // string that serialize writes; typeId must be passed back for the matching suffix.
        WritableTypeId typeId = type.writeTypePrefix(j,
                type.typeId(value, JsonToken.VALUE_STRING));
        serialize(value, j, p);
        type.writeTypeSuffix(j, typeId);
    }

    /**
     * Only kind 0 converts; any other kind throws IllegalStateException. isEmpty and serialize
     * send kind 1 elsewhere, so only other non-zero kinds reach the throw.
     */
    public final String toStringValue(Object value) {
        switch (kind) {
            case 0: {
                return value.toString();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * i acts as a boolean, where any non-zero value passes true to the superclass, and the
     * serializer is fixed to toString mode.
     */
    public ScalarToStringSerializer(Class handledType, int i) {
        super(handledType, i != 0);
        this.kind = 0;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
