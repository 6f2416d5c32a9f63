package unnamed;

/** Stand-in for the Solana RPC blockhash value its serializer reads and writes. */
public final class BlockhashValue {
    public final String blockhash;
    public final long lastValidBlockHeight;

    public BlockhashValue(long lastValidBlockHeight, int seenMask, String blockhash) {
        if ((seenMask & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, BlockhashValueSerializer.INSTANCE.getDescriptor());
        }
        this.blockhash = blockhash;
        this.lastValidBlockHeight = lastValidBlockHeight;
    }
}
