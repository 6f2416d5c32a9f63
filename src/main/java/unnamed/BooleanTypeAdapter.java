package unnamed;

public class BooleanTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(JsonInput reader) {
        // Token code 9 is consumed as null. Any other token must be a boolean.
        if (reader.peek() != 9) {
            return Boolean.valueOf(reader.nextBoolean());
        }
        reader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        Boolean bool = (Boolean) obj;
        writer.value(bool == null ? "null" : bool.toString());
    }
}
