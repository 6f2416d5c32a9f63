package unnamed;

public class NullableIntTypeAdapter extends TypeAdapter2 {
    @Override // unnamed.TypeAdapter2
    public final Object read(JsonTokenReader reader) {
        // Token kind 9 is consumed with nextNull, so a JSON null reads back as a null Integer.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        // A number that is not an int surfaces as JsonSyntaxError, not NumberFormatException.
        try {
            return reader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxError(e);
        }
    }

    @Override // unnamed.TypeAdapter2
    public final void write(JsonTokenWriter writer, Object obj) {
        // Any Number is written through intValue, so fractions are dropped and longs outside int
        // range wrap.
        Number n = (Number) obj;
        if (n == null) {
            writer.nullValue();
        } else {
            writer.value(n.intValue());
        }
    }
}
