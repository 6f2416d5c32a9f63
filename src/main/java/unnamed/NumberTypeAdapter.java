/*
 * Reads and writes JSON numbers as Double (kind 0) or Float (any other kind), with JSON null
 * mapping to Java null both ways. When validate is set, each value goes through
 * NumberValidator.checkValid before it is written. The double path writes the text itself and
 * rejects non-finite values unless the writer's strictness is 1. The float path boxes the value as
 * a Float and hands it to writeNumber.
 */
package unnamed;

public final class NumberTypeAdapter extends TypeAdapter2 {
    public final boolean validate;
    public final byte kind;

    public NumberTypeAdapter(byte b, boolean z) {
        this.kind = b;
        this.validate = z;
    }

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        double doubleValue;
        Object value;
        float floatValue;
        switch (this.kind) {
            case 0:
                // When peek reports token kind 9, the token is consumed with nextNull and null is
                // returned; otherwise the number is read as a double.
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                doubleValue = jsonReader.nextDouble();
                value = doubleValue;
                return value;
            default:
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                // The float result is narrowed from the double the reader parses.
                floatValue = (float) jsonReader.nextDouble();
                value = floatValue;
                return value;
        }
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) {
        Number number;
        float floatValue;
        switch (this.kind) {
            case 0:
                Number number4 = (Number) obj;
                if (number4 == null) {
                    jsonWriter.nullValue();
                    return;
                }
                double doubleValue4 = number4.doubleValue();
                if (this.validate) {
                    NumberValidator.checkValid(doubleValue4);
                }
                jsonWriter.writePendingName();
                // NaN or infinity goes to Allocator.invalidValue instead of being written; with
                // strictness 1 it is written as text such as "NaN". Finite values are written with
                // Double.toString, e.g. 1.5 as "1.5".
                if (jsonWriter.strictness != 1 && (Double.isNaN(doubleValue4) || Double.isInfinite(doubleValue4))) {
                    Allocator.invalidValue("Numeric values must be finite, but was ", doubleValue4);
                } else {
                    jsonWriter.beforeValue();
                    jsonWriter.out.append(Double.toString(doubleValue4));
                }
                return;
            default:
                number = (Number) obj;
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                floatValue = number.floatValue();
                if (this.validate) {
                    NumberValidator.checkValid(floatValue);
                }
                // Non-Float numbers are narrowed first, so an Integer 3 is written as the Float
                // 3.0.
                if (!(number instanceof Float)) {
                    number = Float.valueOf(floatValue);
                }
                jsonWriter.writeNumber(number);
                return;
        }
    }
}
