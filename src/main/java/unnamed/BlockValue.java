/*
 * A BlockOrTime given as a block height, passed to the superclass unchanged.
 */
package unnamed;

public final class BlockValue extends BlockOrTime {
    public BlockValue(long height) {
        super(height);
    }
}
