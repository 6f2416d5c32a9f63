/*
 * On class load, builds a lookup table that files every CompressionMode under key 1 when its raw
 * flag is set and under key 0 otherwise; each instance also wraps a MerkleContext.
 */
package unnamed;

public final class FlagMapHolder {
    public static final ModeTable FLAG_LOOKUP;
    public final MerkleContext delegate;

    static {
        CodecHandlerB codecHandlerB = new CodecHandlerB(4);
        for (CompressionMode compressionMode : CompressionMode.values()) {
            codecHandlerB.put(compressionMode.raw ? 1 : 0, compressionMode);
        }
        FLAG_LOOKUP = codecHandlerB.build(true);
    }

    public FlagMapHolder(MerkleContext context) {
        this.delegate = context;
    }
}
