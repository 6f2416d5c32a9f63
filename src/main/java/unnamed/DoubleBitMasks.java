/*
 * Holds three fixed long bit masks, assigned in the static initializer, so reading any of them
 * initializes the class first.
 */
package unnamed;

public abstract class DoubleBitMasks {
    public static final long bitsMaskHigh;
    public static final long bitsMaskLow;
    public static final long bitsMaskLimit;

    static {
        BitMaskSpec spec = BitMaskSpecs.DEFAULT;
        bitsMaskHigh = -1151795604700004353L;
        bitsMaskLow = -1125899873288193L;
        bitsMaskLimit = 1125899906842623L;
    }
}
