package unnamed;

public class ByteTypeAdapter extends TypeAdapter2 {
    @Override // unnamed.TypeAdapter2
    public final Object read(TokenReader reader) {
        // token 9 marks a null value
        if (reader.peekToken() != 9) {
            try {
                int value = reader.readInt();
                // The range -128..255 lets unsigned byte values through; for example, 200 is
                // stored as (byte) -56.
                if (value > 255 || value < -128) {
                    throw new JsonConversionException("Lossy conversion from " + value + " to byte; at path " + reader.previousPath());
                }
                return Byte.valueOf((byte) value);
            } catch (NumberFormatException e) {
                throw new JsonConversionException(e);
            }
        }
        reader.skipNull();
        return null;
    }

    @Override // unnamed.TypeAdapter2
    public final void write(TokenWriter writer, Object value) {
        Number number = (Number) value;
        if (number == null) {
            writer.writeNull();
        } else {
            // byteValue narrows, so 200 is written as -56.
            writer.writeNumber(number.byteValue());
        }
    }
}
