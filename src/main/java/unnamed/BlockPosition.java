package unnamed;

/**
 * A chain position given as a block number.
 */
public final class BlockPosition extends ChainPosition {
    public BlockPosition(long value) {
        super(value);
    }
}
