/*
 * Mutable holder for a scale and an integer range; the constructor takes minValue, scale, maxValue
 * in that order.
 */
package unnamed;

public final class Metrics {
    public float scale;
    public int minValue;
    public int maxValue;

    public Metrics(int minValue, float scale, int maxValue) {
        this.scale = scale;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public Metrics() {
    }
}
