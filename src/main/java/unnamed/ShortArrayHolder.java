/*
 * Stores the array returned by ArrayUtils3.copyOf for the given shorts.
 */
package unnamed;

public final class ShortArrayHolder extends ArrayHolderBase {
    public final short[] values;

    public ShortArrayHolder(short[] sArr) {
        this.values = ArrayUtils3.copyOf(sArr);
    }
}
