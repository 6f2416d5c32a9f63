package unnamed;

public final class ByteArrayFactory extends ArrayFactory<byte[]> {
    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }
}
