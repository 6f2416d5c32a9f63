/*
 * Four int-to-int mappings, forward and backward, for indices and for offsets.
 */
package unnamed;

public interface IntTransform {
    int mapForwardIndex(int index);

    int mapBackwardIndex(int index);

    int mapForwardOffset(int offset);

    int mapBackwardOffset(int offset);
}
