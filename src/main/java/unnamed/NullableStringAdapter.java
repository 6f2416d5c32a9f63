package unnamed;

public class NullableStringAdapter extends TypeAdapter2 {
    @Override // unnamed.TypeAdapter2
    public final Object read(JsonInput input) {
        int peekToken = input.peekToken();
        if (peekToken == 9) {
            input.skipNull();
            return null;
        }
        if (peekToken == 8) {
            return Boolean.toString(input.readBoolean());
        }
        return input.readText();
    }

    @Override // unnamed.TypeAdapter2
    public final void write(JsonOutput output, Object obj) {
        String value = (String) obj;
        output.writeText(value);
    }
}
