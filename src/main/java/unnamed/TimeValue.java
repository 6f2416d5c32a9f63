/*
 * Wraps epoch seconds, handed unchanged to BlockOrTime's constructor.
 */
package unnamed;

public final class TimeValue extends BlockOrTime {
    public TimeValue(long epochSeconds) {
        super(epochSeconds);
    }
}
