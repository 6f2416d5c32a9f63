/*
 * Holds a fixed payload and an encoder built from this codec; listener and callback are public,
 * start null and may be assigned later.
 */
package unnamed;

public final class FrameCodec {
    public static final String STATUS_0;
    public static final String STATUS_1;
    public static final String STATUS_2;
    public FrameListener listener;
    public final FrameEncoder encoder;
    public BundledByteArray callback;
    public final byte[] payload;

    static {
        String name = BinarySearch.NAME;
        STATUS_0 = "0";
        STATUS_1 = "1";
        STATUS_2 = "2";
    }

    public FrameCodec(byte[] payload) {
        this.payload = payload;
        this.encoder = new FrameEncoder(this);
    }
}
