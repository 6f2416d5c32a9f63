package unnamed;

public abstract class Base64Alphabets {

    public static final byte[] standardAlphabet;

    static {
        ByteUtilsCompanion companion = ByteUtilsCompanion.INSTANCE;
        // Standard Base64 alphabet: the symbol at index i encodes the 6-bit value i.
        standardAlphabet = ByteUtils.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        ByteUtils.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
