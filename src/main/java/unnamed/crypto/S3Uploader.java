package unnamed.crypto;

/** S3Uploader's key split for the attachment cipher stream; the uploader itself is left out. */
public final class S3Uploader {
    public static byte[][] splitKey(byte[] key) {
        byte[][] arrays = new byte[2][];
        arrays[0] = new byte[32];
        System.arraycopy(key, 0, arrays[0], 0, 32);
        arrays[1] = new byte[32];
        System.arraycopy(key, 32, arrays[1], 0, 32);
        return arrays;
    }
}
