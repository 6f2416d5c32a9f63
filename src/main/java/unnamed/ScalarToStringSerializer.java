package unnamed;

import java.math.BigDecimal;

@StandardImpl
public final class ScalarToStringSerializer
        extends ScalarSerializerBase {

    /**
     * Bounds the scale accepted for plain output. A scale of -9999 on 1 expands to a 1 followed by
     * 9999 zeros.
     */
    private static final int MAX_SCALE = 9999;

    static final ScalarToStringSerializer bigDecimalSerializer =
            new ScalarToStringSerializer((byte) 1);

    public static final ScalarToStringSerializer toStringSerializer =
            new ScalarToStringSerializer((byte) 0);

    // 1 writes BigDecimal values, anything else writes toString()
    public final byte kind;

    public ScalarToStringSerializer(byte kind) {
        // Kind 1 handles BigDecimal; every other kind is registered for Object.
        super(kind == 1 ? BigDecimal.class : Object.class, 0);
        this.kind = kind;
    }

    @Override
    public final boolean isEmpty(WriteContext prov, Object value) {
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
            Object value, TokenWriter gen, WriteContext provider) {
        try {
            switch (kind) {
                case 1: {
                    // For example, 1E+3 is written as "1000" in plain mode and "1E+3" otherwise.
                    // Both are written as JSON strings.
                    if (gen.isEnabled(WriterFeature.WRITE_BIGDECIMAL_AS_PLAIN)) {
                        BigDecimal bigDecimal = (BigDecimal) value;
                        int scale = bigDecimal.scale();
                        if (scale < -MAX_SCALE || scale > MAX_SCALE) {
                            String msg = String.format("Attempt to write plain `java.math.BigDecimal` (see JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN) with illegal scale (%d): needs to be between [-%d, %d]",
                                    bigDecimal.scale(), MAX_SCALE, MAX_SCALE);
                            TokenWriter g = provider.getGenerator();
                            throw new DeserializationErrors(g, msg, null);
                        }
                        gen.writeString(bigDecimal.toPlainString());
                    } else {
                        gen.writeString(value.toString());
                    }
                    break;
                }
                default: {
                    gen.writeString(toStringValue(value));
                }
            }
        } catch (Throwable thrown) {
            // Passes any throwable, including checked IOException, out unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void serializeWithType(
            Object value, TokenWriter j, WriteContext p, TypeInfoWriter type) {
        // The type id is declared as VALUE_STRING because serialize always writes a string.
        TypeIdMarker typeId = type.writeTypePrefix(j,
                type.typeId(TokenKind.VALUE_STRING, value));
        serialize(value, j, p);
        type.writeTypeSuffix(j, typeId);
    }

    public final String toStringValue(Object value) {
        // Valid only for kind 0; the kind-1 paths in isEmpty and serialize never call it.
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
     * Always sets kind 0, so this instance writes toString() whatever handledType is.
     */
    public ScalarToStringSerializer(Class handledType, int i) {
        super(handledType, i);
        this.kind = 0;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
