package unnamed;

public class StringBufferAdapter2 extends TypeAdapter2 {

	@Override
	public final Object read(JsonInput in) {
		// token 9 is a JSON null
		if(in.peek() == 9) {
			in.nextNull();
			return null;
		}
		return new StringBuffer(in.nextString());
	}

	@Override
	public final void write(JsonOutput out, Object value) {
		// A null buffer is written as a JSON null.
		StringBuffer buffer = (StringBuffer)value;
		out.value(buffer == null?null:buffer.toString());
	}
}
