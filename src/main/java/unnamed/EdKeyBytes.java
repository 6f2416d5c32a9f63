package unnamed;

public final class EdKeyBytes {
    public static final EdKeyBytes EMPTY = new EdKeyBytes(new byte[0]);
    private final byte[] bytes;

    public EdKeyBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toBytes() {
        return this.bytes.clone();
    }
}
