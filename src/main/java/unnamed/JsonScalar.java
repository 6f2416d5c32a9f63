package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonScalar extends JsonParserPart {

    public static boolean isIntegral(JsonScalar primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short  || number instanceof Byte;
        }
        return false;
    }

    public final Serializable value;

    public JsonScalar(Boolean bool) {
        value = Objects.requireNonNull(bool);
    }

    public JsonScalar(Number number) {
        value = Objects.requireNonNull(number);
    }

    public JsonScalar(String string) {
        value = Objects.requireNonNull(string);
    }

    /**
     * Convenience method to get this primitive as a string.
     *
     * @return this primitive as a string.
     */
    @Override
    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        Assertions.unexpectedType(value.getClass(), "Unexpected value type: ");
        return null;
    }

    /**
     * Convenience method to get this primitive as a {@link BigInteger}.
     *
     * @return {@link BigInteger} value of this primitive.
     */
    public BigInteger getAsBigInteger() {
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String s = getAsString();
        NumberUtils.validate(s);
        return new BigInteger(s);
    }

    /**
     * Convenience method to get this primitive value as a double.
     *
     * @return the numeric value as a double, or the string value parsed as a double.
     * @throws NumberFormatException if the value is a string that is not a valid {@code double}.
     */
    public double getAsDouble() {
        return value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    /**
     * This raw value of this primitive can be either {@link LazyParsedNumber a lazily parsed string} or some
     * {@link java.lang.Number} instance. In the case of the former the string is expected to represent a valid number.
     *
     * @return either {@link LazyParsedNumber lazily parsed string} or some {@link java.lang.Number} instance.
     */
    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            return new LazyParsedNumber((String) value);
        }
        Unsupported.raise("Primitive is neither a number nor a string");
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonScalar other = (JsonScalar) obj;
        Serializable otherValue = other.value;
        if (isIntegral(this) && isIntegral(other)) {
            if (value instanceof BigInteger || otherValue instanceof BigInteger) {
                return getAsBigInteger().equals(other.getAsBigInteger());
            }
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && otherValue instanceof Number) {
            if (value instanceof BigDecimal && otherValue instanceof BigDecimal) {
                // Uses compareTo to ignore scale of the number
                BigDecimal thisDecimal = (value instanceof BigDecimal ?
                        (BigDecimal) value : NumberUtils.toBigDecimal(getAsString()));
                BigDecimal otherDecimal = (otherValue instanceof BigDecimal
                        ? (BigDecimal) otherValue : NumberUtils.toBigDecimal(other.getAsString()));
                return thisDecimal.compareTo(otherDecimal) == 0;
            }
            double a = getAsDouble();
            double b = other.getAsDouble();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        // Whole numbers hash like their long value.
        if (isIntegral(this)) {
            double doubleValue = getAsNumber().doubleValue();
            long longValue = (long) doubleValue;
            if (doubleValue == longValue) {
                return Long.hashCode(longValue);
            }
            return Double.hashCode(doubleValue);
        }
        if (value instanceof Number) {
            double doubleValue = getAsNumber().doubleValue();
            long longValue = (long) doubleValue;
            if (doubleValue == longValue) {
                return Long.hashCode(longValue);
            }
            return Double.hashCode(doubleValue);
        }
        return value.hashCode();
    }

}
