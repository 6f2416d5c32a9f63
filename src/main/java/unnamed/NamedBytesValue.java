package unnamed;

public final class NamedBytesValue extends KeyBase {
    public final byte[] data;

    public NamedBytesValue(byte[] bytes, String name) {
        super(name);
        this.data = ArrayUtils3.copyOf(bytes);
    }
}
